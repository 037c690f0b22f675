/*
 * Keeps a flag that is set true on each resume event and false on each pause event.
 */
package lifecycle

import reactive2.justDo

class ForegroundTracker(private val appLifecycleListener: AppEnvironment) {

    var onForeground = false
        private set

    /**
     * Until this subscribes, the flag stays false whatever the activities do.
     */
    internal fun initAppState() {
        appLifecycleListener.activityResumed.justDo { onForeground = true }
        appLifecycleListener.activityPaused.justDo { onForeground = false }
    }

}
