/*
 * Runs a marker update action after a fixed delay on the screen's UI dispatcher, and drops it if
 * scope stopped being active during the wait.
 */
package taxi.tap30.passenger.feature.home.ride.request

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class DebouncedMapMarkerUpdate(
    private val delayMillis: Long,
    private val scope: CoroutineScope,
    private val screen: RideRequestScreen,
    private val action: () -> Unit,
) {
    /**
     * Suspends the caller; cancelling that coroutine during the delay throws there, so the action
     * never runs.
     */
    suspend operator fun invoke() {
        delay(delayMillis)
        if (scope.isActive) withContext(screen.coroutineContexts.uiDispatcher()) { action() }
    }
}
