/*
 * Wraps a HomeMapState as a no-argument function that reads the map's current location again on
 * every call.
 */
package taxi.tap30.passenger.feature.home.destination

import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.feature.home.map.HomeMapState

internal class CurrentLocationGetter(private val receiver: HomeMapState) : () -> LatLng {
    override fun invoke(): LatLng = receiver.currentLocation()
}
