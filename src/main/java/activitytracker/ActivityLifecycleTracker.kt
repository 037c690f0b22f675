/*
 * From lifecycle callbacks it keeps the class names of activities created and not yet destroyed,
 * and the name of the last resumed one, cleared when an activity of that class pauses.
 */
package activitytracker

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Tracks the activities the application has alive and which of them is resumed. */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    /**
     * One entry per created instance, so two live instances of a class give two entries; a destroy
     * removes the first matching name.
     */
    private val alive = mutableListOf<String>()

    val activities: List<String> get() = alive.toList()

    var resumedActivity: String? = null
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        alive += activity.javaClass.name
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        resumedActivity = activity.javaClass.name
    }

    override fun onActivityPaused(activity: Activity) {
        if (resumedActivity == activity.javaClass.name) resumedActivity = null
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        alive -= activity.javaClass.name
    }
}
