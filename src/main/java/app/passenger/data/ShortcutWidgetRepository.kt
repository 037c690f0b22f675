package app.passenger.data

import passenger.api.ShortcutWidgetDao
import app.shortcut.ShortcutWidgetDataSource
import taxi.tap30.passenger.domain.entity.ShortcutWidgetEntity
import vi.c_2
import vi.k0_2
import widget.ShortcutWidgetServiceStarter

class ShortcutWidgetRepository(
    private val shortcutWidgetDao: ShortcutWidgetDataSource,
    private val shortcutWidgetServiceStarter: ShortcutWidgetServiceStarter

) : ShortcutWidgetDao {
    override fun saveShortcutWidget(shortcutWidgetEntity: ShortcutWidgetEntity): c_2 =
        c_2.fromAction {
            shortcutWidgetDao.saveShortcutWidget(shortcutWidgetEntity)
            shortcutWidgetServiceStarter.addShortcutWidget(shortcutWidgetEntity)
        }


    override fun getAllShortcutWidgets(): k0_2<List<ShortcutWidgetEntity>> =
        shortcutWidgetDao.getAllShortcutWidget()


    override fun deleteShortcutWidgetBySmartLocationId(id: Int): c_2 =
        shortcutWidgetDao.getShortcutWidgetBySmartLocationId(id).flatMapCompletable {
            c_2.fromAction {
                shortcutWidgetDao.deleteSmartLocation(it)
            }
        }

    override fun deleteShortcutWidget(id: Int): c_2 =
        c_2.fromAction {
            // Removes the stored widget first, then tells the starter.
            shortcutWidgetDao.deleteShortcutWidget(id)
            shortcutWidgetServiceStarter.deleteShortcutWidget(id)
        }
}
