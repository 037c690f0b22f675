/*
 * Waits 2,500 ms, then turns the screen's loading off; if the coroutine is cancelled during the
 * wait, that step is skipped.
 */
package taxi.tap30.passenger.feature.home.ride.request

import kotlinx.coroutines.delay

internal class HideLoadingAfterDelayCoroutine(
    private val screen: RideRequestScreen
) {
    public suspend fun invokeSuspend() {
        delay(2_500)
        screen.setLoading(false)
    }
}
