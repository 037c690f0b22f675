/*
 * Waits the given number of milliseconds, then runs the callback only if the passed scope is still
 * active.
 */
package taxi.tap30.passenger.ui.controller.ride

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun chatStateDebounceCoroutine(delay: Long, scope: CoroutineScope, onDebounced: () -> Unit) {
    delay(delay)
    if (scope.isActive) {
        onDebounced()
    }
}
