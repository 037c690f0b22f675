/*
 * Turns each list of suggested locations into one origin point: the ride request screen picks the
 * matching suggestion, and that suggestion's coordinates are converted to LatLng and sent
 * downstream.
 */
package taxi.tap30.passenger.feature.home.ride.request

import com.zalrerex.cartographer.LatLng
import taxi.tap30.SuggestedLocation
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng
import kotlinx.coroutines.flow.FlowCollector

class OriginLocationEmitter(
    private val downstream: FlowCollector<LatLng?>,
    private val rideRequestScreen: RideRequestScreen,
) : FlowCollector<List<SuggestedLocation>> {
    override suspend fun emit(value: List<SuggestedLocation>) {
        val suggestedLocation: SuggestedLocation? = rideRequestScreen.findOriginSuggestion(value)
        val location: Coordinates? = suggestedLocation?.location
        // Sends null when no suggestion matches or the chosen one has no location, so downstream
        // still gets exactly one value per list.
        downstream.emit(location?.toLatLng())
    }
}
