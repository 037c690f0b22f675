/*
 * Exposes the created, paused and resumed streams of one AppEnvironment; created emits the
 * Activity itself, while paused and resumed emit a string.
 */
package lifecycle

import android.app.Activity
import reactive2.Observable

class ActivityEvents(private val appLifecycleListener: AppEnvironment) {

    fun onActivityCreated(): Observable<Activity> = appLifecycleListener.activityCreated

    fun onActivityPaused(): Observable<String> = appLifecycleListener.activityPaused

    fun onActivityResumed(): Observable<String> = appLifecycleListener.activityResumed
}
