/*
 * Lazily creates one LifecycleCallbacks feeding the shared AppEnvironment that ActivityEvents and
 * ForegroundTracker read.
 */
package lifecycle

object LifecycleCallbacksHolder {

    private lateinit var instance: LifecycleCallbacks

    fun getInstance(): LifecycleCallbacks {
        if (!::instance.isInitialized) {
            instance = LifecycleCallbacks(AppLifecycleListenerHolder.getInstance())
        }
        return instance
    }
}
