package app.crash

/**
 * Keeps the report of the latest crashes across process deaths.
 */
interface CrashDataStore {
    fun getLatestCrashReport(): String

    fun submitCrash(throwable: Throwable, thread: Thread)
}
