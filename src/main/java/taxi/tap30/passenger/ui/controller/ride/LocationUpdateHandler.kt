/*
 * Turns location updates into camera moves on the screen's ride map controller.
 */
package taxi.tap30.passenger.ui.controller.ride

import com.zalrerex.cartographer.LatLng

class LocationUpdateHandler(private val screen: InRideRedesignScreen) : Function2<LatLng, Boolean, Unit> {
    override fun invoke(
        location: LatLng,
        fromGps: Boolean,
    ) {
        // Only GPS-sourced updates move the camera; other updates return without effect.
        if (fromGps) {
            // The move is handed over through deferredOnInitialized.
            screen.rideMapController.deferredOnInitialized(AnimateCameraToLocation(location))
        }
    }
}
