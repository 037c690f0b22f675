/*
 * Moves the map, without auto-zoom, to the first location it receives.
 */
package taxi.tap30.passenger.feature.home.ride.request

import com.zalrerex.cartographer.LatLng

class OriginFabsLocationAction(private val screen: RideRequestScreen) : (LatLng) -> Unit {

    override fun invoke(latLng: LatLng) {

        if (!screen.isLocationInitialized()) {
            // The flag is set first, so subsequent calls skip the move.
            screen.setLocationInitialized(true)
            screen.moveToLocation(latLng, autoZoom = false)
        }

    }
}
