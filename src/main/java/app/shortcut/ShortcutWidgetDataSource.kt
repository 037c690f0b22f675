/*
 * Declares save, delete and lookup operations for shortcut widget entities by widget id and smart
 * location id. The write methods have empty bodies, and the lookups return a Single that never
 * emits or terminates.
 */
package app.shortcut

import io.reactivex.Single
import taxi.tap30.passenger.domain.entity.ShortcutWidgetEntity

class ShortcutWidgetDataSource {
    fun saveShortcutWidget(shortcutWidgetEntity: ShortcutWidgetEntity) {

    }

    fun deleteShortcutWidget(widgetId: Int) {

    }

    fun getAllShortcutWidget(): Single<List<ShortcutWidgetEntity>> {
        return Single.never()
    }

    fun deleteSmartLocation(shortcutWidgetEntityList: List<ShortcutWidgetEntity>) {

    }

    fun getShortcutWidgetBySmartLocationId(smartLocationId: Int): Single<List<ShortcutWidgetEntity>> {
        return Single.never()
    }

}
