/*
 * Wraps the home map state as a no-argument function that returns its current location, which may
 * be null.
 */
package taxi.tap30.passenger.feature.home.ride.request

import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.feature.home.map.HomeMapState

class CurrentLocationProvider(private val receiver: HomeMapState) : () -> LatLng? {
    override fun invoke(): LatLng? {
        return receiver.currentLocation()
    }
}
