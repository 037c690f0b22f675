/*
 * Creates one AppEnvironment on first request, shared by the other lifecycle holders so they see
 * the same streams.
 */
package lifecycle

object AppLifecycleListenerHolder {
    private lateinit var instance: AppEnvironment

    fun getInstance(): AppEnvironment {
        if (!::instance.isInitialized) {
            instance = AppEnvironment()
        }
        return instance
    }
}
