package app.menu

import menu.MenuNotificationSource
import taxi.tap30.passenger.datastore.menu.MenuNotifications

/** The side menu's notification badges, which can also be replaced with the ones last fetched. */
interface NotificationDataStore : MenuNotificationSource {
    fun setNotifications(menuNotifications: MenuNotifications)
}
