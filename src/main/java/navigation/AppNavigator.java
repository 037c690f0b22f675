/*
 * Restarts the application from an activity and opens URLs from a context.
 */
package navigation;

import android.app.Activity;
import android.content.Context;

public interface AppNavigator {
    void restartApplication(Activity activity, boolean fromHome);

    void openUrl(Context context, String url);
}
