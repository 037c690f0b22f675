/*
 * Holds menu notifications and a last-change timestamp in memory as state flows that observers
 * collect. setNotifications replaces the current value and userLoggedOut resets it to the default.
 * notificationsChanged only writes the current time into the update stream, so collectors learn
 * that something changed but not what changed.
 */
package app.menu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.datastore.menu.MenuNotifications

class MenuNotificationsRepositoryImpl : NotificationDataStore {
    private val notifications = MutableStateFlow(MenuNotifications.default)
    private val lastUpdate = MutableStateFlow(0L)

    override fun menuNotifications(): StateFlow<MenuNotifications> {
        return notifications
    }

    override fun menuNotificationsUpdateStream(): Flow<Long> {
        return lastUpdate
    }

    override fun notificationsChanged() {
        lastUpdate.value = System.currentTimeMillis()
    }

    override fun setNotifications(menuNotifications: MenuNotifications) {
        notifications.value = menuNotifications
    }

    override fun userLoggedOut() {
        notifications.value = MenuNotifications.default
    }
}
