/*
 * Sets the screen's map-ready flag back to true when a camera animation either finishes or is
 * cancelled.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import app.map.api.CameraAnimationCallback

class MapEventListener(private val screen: OriginScreen) : CameraAnimationCallback {
    override fun onFinish() {
        screen.mapReadyState.value = true
    }

    override fun onCancel() {
        screen.mapReadyState.value = true
    }
}
