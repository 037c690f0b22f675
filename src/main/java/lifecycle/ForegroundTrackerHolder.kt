/*
 * Lazily creates one ForegroundTracker on the shared AppEnvironment; this holder does not call
 * initAppState.
 */
package lifecycle

object ForegroundTrackerHolder {
    private lateinit var instance: ForegroundTracker

    fun getInstance(): ForegroundTracker {
        if (!::instance.isInitialized) {
            instance = ForegroundTracker(AppLifecycleListenerHolder.getInstance())
        }

        return instance
    }
}
