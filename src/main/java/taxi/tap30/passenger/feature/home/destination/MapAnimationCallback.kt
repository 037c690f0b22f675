/*
 * Handles the end of a camera animation. On finish it launches the smart-location flow for the
 * stored point in the screen's fragment scope, and a cancel does nothing.
 */
package taxi.tap30.passenger.feature.home.destination

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.launch
import app.map.api.CameraAnimationCallback

class MapAnimationCallback(private val screen : SelectDestinationScreen,
    private val lng : LatLng) : CameraAnimationCallback {
    override fun onFinish() {
        screen.fragmentScope.launch {SmartLocationFlowCoroutine(screen, lng)()}
    }

    override fun onCancel() {
    }
}
