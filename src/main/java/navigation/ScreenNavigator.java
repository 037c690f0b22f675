/*
 * Navigates to a screen named by a string, from an activity, optionally with a fragment.
 */
package navigation;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public interface ScreenNavigator {

    void navigate(Fragment navController, Activity activity, String screen);

    void navigate(Activity activity, String screen);
}
