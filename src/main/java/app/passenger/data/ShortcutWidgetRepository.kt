/*
 * Adapts a widget data source and a service starter to the Rx-based dao interface. Save and delete
 * write to the data source and then tell the starter. The work inside fromAction runs only when
 * the Completable is subscribed to.
 */
package app.passenger.data

import passenger.api.ShortcutWidgetDao
import app.shortcut.ShortcutWidgetDataSource
import taxi.tap30.passenger.domain.entity.ShortcutWidgetEntity
import io.reactivex.Completable
import io.reactivex.Single
import widget.ShortcutWidgetServiceStarter

class ShortcutWidgetRepository(
    private val shortcutWidgetDao: ShortcutWidgetDataSource,
    private val shortcutWidgetServiceStarter: ShortcutWidgetServiceStarter

) : ShortcutWidgetDao {
    override fun saveShortcutWidget(shortcutWidgetEntity: ShortcutWidgetEntity): Completable =
        Completable.fromAction {
            shortcutWidgetDao.saveShortcutWidget(shortcutWidgetEntity)
            // The starter is told only after the data source call returns without throwing.
            shortcutWidgetServiceStarter.addShortcutWidget(shortcutWidgetEntity)
        }


    override fun getAllShortcutWidgets(): Single<List<ShortcutWidgetEntity>> =
        shortcutWidgetDao.getAllShortcutWidget()


    /**
     * Looks the widget up by smart location id and deletes it through deleteSmartLocation. Unlike
     * deleteShortcutWidget, this path never notifies the starter.
     */
    override fun deleteShortcutWidgetBySmartLocationId(id: Int): Completable =
        shortcutWidgetDao.getShortcutWidgetBySmartLocationId(id).flatMapCompletable {
            Completable.fromAction {
                shortcutWidgetDao.deleteSmartLocation(it)
            }
        }

    override fun deleteShortcutWidget(id: Int): Completable =
        Completable.fromAction {
            shortcutWidgetDao.deleteShortcutWidget(id)
            shortcutWidgetServiceStarter.deleteShortcutWidget(id)
        }
}
