/*
 * Lazily builds one ActivityEvents on first request, wired to the AppEnvironment from
 * AppLifecycleListenerHolder, and reuses it.
 */
package lifecycle

object ActivityEventsHolder {
    private lateinit var instance: ActivityEvents

    fun getInstance(): ActivityEvents {
        if (!::instance.isInitialized) {
            instance = ActivityEvents(AppLifecycleListenerHolder.getInstance())
        }

        return instance
    }
}
