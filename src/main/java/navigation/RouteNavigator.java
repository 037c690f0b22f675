package navigation;

import android.app.Activity;

import menu.MenuDestination;

/**
 * Opens the screen for a menu destination, starting from the given Activity.
 */
public interface RouteNavigator {
    void navigate(Activity activity, MenuDestination menuDestination);

}
