package taxi.tap30.passenger.ui.controller.ride

import com.zalrerex.cartographer.LatLng

/**
 * Called when location changed, this is used for centering the map on the current location
 */
class LocationChangedHandler(
    private val screen: InRideLegacyScreen,
) : (LatLng, Boolean) -> Unit {
    override fun invoke(location: LatLng, userMovedMap: Boolean) {
        // Recentres only when userMovedMap is true; otherwise the location update is ignored.
        if (userMovedMap) {
            screen.rideMapController.deferredOnInitialized(CenterOnLocationInitializer(location))
        }
    }
}
