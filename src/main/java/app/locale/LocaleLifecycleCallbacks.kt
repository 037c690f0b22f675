/*
 * Records the locale preference each activity had when created, and on resume reacts if the
 * preference has changed since. ThemeChangeHandler activities handle it themselves; others get the
 * locale applied and are recreated.
 */
package app.locale

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.util2.LocaleUtils
import app.util2.localePref
import theme.ThemeChangeHandler

class LocaleLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Keyed by activity instance; entries are removed on destroy so finished activities are not
     * held.
     */
    private val localeByActivity = mutableMapOf<Activity, String>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        var currentLocale by localePref()
        localeByActivity[activity] = currentLocale
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) {
        val storedLocale = localeByActivity[activity]
        var currentLocale by localePref()
        // A null entry means the activity was never recorded, so nothing happens; the stored value
        // is updated first so a later resume does not react again to the same locale.
        if (storedLocale != null && currentLocale != storedLocale) {
            localeByActivity[activity] = currentLocale
            if (activity is ThemeChangeHandler) {
                activity.handleThemeChange()
            } else {
                LocaleUtils.updateLocale(activity, currentLocale)
                activity.recreate()
            }
        }
    }

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        localeByActivity.remove(activity)
    }

}
