/*
 * Navigates from an activity to a given menu destination.
 */
package navigation;

import android.app.Activity;



public interface RouteNavigator {
    void navigate(Activity activity, MenuDestination menuDestination);

}
