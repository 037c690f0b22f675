/*
 * Once applyToThread runs, this becomes the default uncaught-exception handler. Each crash goes to
 * the CrashDataStore first and is then passed to any handler installed before it.
 */
package app.crash

class CrashHandler(private val crashDataStore: CrashDataStore) : Thread.UncaughtExceptionHandler {

    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    fun applyToThread() {
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        crashDataStore.submitCrash(e,t)
        previousHandler?.uncaughtException(t, e)
    }

}
