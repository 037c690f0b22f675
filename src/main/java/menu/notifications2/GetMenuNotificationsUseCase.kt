/*
 * Exposes the notification data store's menu notification stream unchanged, for use as the menu
 * badge source.
 */
package menu.notifications2

import app.menu.NotificationDataStore
import kotlinx.coroutines.flow.Flow
import taxi.tap30.passenger.datastore.menu.MenuNotifications

class GetMenuNotificationsUseCase(private val notificationDataStore: NotificationDataStore) {

    fun execute(): Flow<MenuNotifications> {
        return notificationDataStore.menuNotifications()
    }
}
