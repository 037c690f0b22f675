/*
 * Recenters the ride request map on a chosen point with auto-zoom, then logs a current-location
 * selection event.
 */
package taxi.tap30.passenger.feature.home.ride.request

import analytics2.log
import com.zalrerex.cartographer.LatLng
import home.selectCurrentLocationEvent

class OriginFabsCenterAction(private val screen: RideRequestScreen) : (LatLng) -> Unit {
    override fun invoke(latLng: LatLng) {
        screen.moveToLocation(latLng, autoZoom = true)
        log(selectCurrentLocationEvent)
    }
}
