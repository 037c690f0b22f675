package app.menu

import taxi.tap30.passenger.datastore.menu.MenuNotifications

/** The side menu's badge counts as the server has them. */
interface MenuRepository {
    suspend fun getMenuNotifications(): MenuNotifications
}
