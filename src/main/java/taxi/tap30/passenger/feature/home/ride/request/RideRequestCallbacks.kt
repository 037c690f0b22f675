/*
 * A camera animation listener that marks the screen's animation as done whether the animation
 * finishes or is cancelled.
 */
package taxi.tap30.passenger.feature.home.ride.request

import app.map.api.CameraAnimationCallback

class RideRequestCallbacks(private val rideRequestScreen: RideRequestScreen) : CameraAnimationCallback {
    override fun onCancel() {
        this.rideRequestScreen.cameraAnimationDone.value = true
    }

    override fun onFinish() {
        this.rideRequestScreen.cameraAnimationDone.value = true
    }
}
