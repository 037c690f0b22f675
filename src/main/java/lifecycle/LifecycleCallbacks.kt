/*
 * Forwards Android activity lifecycle callbacks into the AppEnvironment streams, logging a trace
 * line before each one. Created passes the Activity itself, while resumed and paused pass the
 * activity's simple class name. Each forward runs inside cpuExecutor rather than directly in the
 * callback body. The started, stopped, save-state and destroyed callbacks do nothing.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.store2.LogHub
import app.store2.cpuExecutor

class LifecycleCallbacks(private val appLifecycleListener: AppEnvironment) :
    Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        cpuExecutor {
            LogHub.trace("Lifecycle", "Activity ${activity.javaClass.simpleName} was created.")
            appLifecycleListener.activityCreated.accept(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        cpuExecutor {
            LogHub.trace("Lifecycle", "Activity ${activity.javaClass.simpleName} was resumed.")
            // Sends only the simple class name, so two instances of the same activity class emit
            // identical values.
            appLifecycleListener.activityResumed.accept(activity.javaClass.simpleName)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        cpuExecutor {
            LogHub.trace("Lifecycle", "Activity ${activity.javaClass.simpleName} was paused.")
            appLifecycleListener.activityPaused.accept(activity.javaClass.simpleName)
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
