/*
 * Fetches the menu notifications from MenuApi and returns the response's data without its
 * ApiResponse wrapper.
 */
package app.menu.api

import app.menu.MenuRepository
import taxi.tap30.passenger.datastore.menu.MenuNotifications

class MenuApiRepository(private val menuApi: MenuApi) : MenuRepository {
    override suspend fun getMenuNotifications(): MenuNotifications = menuApi.getMenuNotifications().data
}
