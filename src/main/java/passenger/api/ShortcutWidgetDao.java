/*
 * RxJava storage for shortcut widget entities: list all, save one, and delete either by widget id
 * or by the linked smart location id.
 */
package passenger.api;

import java.util.List;

import taxi.tap30.passenger.domain.entity.ShortcutWidgetEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface ShortcutWidgetDao {
    Completable deleteShortcutWidget(int id);

    Completable deleteShortcutWidgetBySmartLocationId(int smartLocationId);

    Single<List<ShortcutWidgetEntity>> getAllShortcutWidgets();

    Completable saveShortcutWidget(ShortcutWidgetEntity shortcutWidgetEntity);
}
