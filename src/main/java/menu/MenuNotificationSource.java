package menu;

import taxi.tap30.passenger.datastore.menu.MenuNotifications;

import xm.i_2;
import xm.r0_2;

/**
 * An interface for how menu notifications are stored and managed in the app.
 */
public interface MenuNotificationSource {
    /**
     * Provides menu notifications as a stream.
     */
    r0_2<MenuNotifications> menuNotifications();

    /**
     * Signals that the menu notifications have changed.
     */
    void notificationsChanged();

    /**
     * Provides an update signal.
     */
    i_2<Long> menuNotificationsUpdateStream();

    /**
     * Called when the user logs out.
     */
    void userLoggedOut();
}
