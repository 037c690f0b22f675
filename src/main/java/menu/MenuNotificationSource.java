package menu;

import taxi.tap30.passenger.datastore.menu.MenuNotifications;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * An interface for how menu notifications are stored and managed in the app.
 */
public interface MenuNotificationSource {
    /**
     * Provides menu notifications as a stream.
     */
    StateFlow<MenuNotifications> menuNotifications();

    /**
     * Signals that the menu notifications have changed.
     */
    void notificationsChanged();

    /**
     * Provides an update signal.
     */
    Flow<Long> menuNotificationsUpdateStream();

    /**
     * Called when the user logs out.
     */
    void userLoggedOut();
}
