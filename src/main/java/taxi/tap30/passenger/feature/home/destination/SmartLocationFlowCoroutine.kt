/*
 * Disables map touch for 200 ms and then restores it. After that it shows the stored point through
 * ShowLocationCoroutine.
 */
package taxi.tap30.passenger.feature.home.destination

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SmartLocationFlowCoroutine(private val screen : SelectDestinationScreen, private val lng : LatLng) {
    suspend operator fun invoke() {
        // Disable map touch for a short time
        screen.mapState.applyOnMap(DisableMapTouchAction)
        delay(200)
        screen.mapState.applyOnMap(EnableMapTouchAction)

        // withContext runs the show step on the screen's UI dispatcher, whichever dispatcher
        // launched this flow.
        withContext(screen.coroutineContexts.uiDispatcher()) {
            ShowLocationCoroutine(screen, lng)()
        }
    }
}
