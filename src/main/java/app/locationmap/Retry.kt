package app.locationmap

import kotlinx.coroutines.delay

/**
 * Runs [block] up to [times] times, waiting [delayMillis] between attempts; the last failure is
 * thrown.
 */
suspend fun <T> retry(times: Int, delayMillis: Long, block: suspend () -> T): T {
    repeat(times - 1) {
        try {
            return block()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            delay(delayMillis)
        }
    }
    return block()
}
