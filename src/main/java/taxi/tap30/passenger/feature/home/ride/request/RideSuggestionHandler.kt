/*
 * Applies a ride suggestion to the request screen. It stores the suggestion's origin in the
 * screen's force field, then updates the active ride request map with that origin, false and the
 * destination.
 */
package taxi.tap30.passenger.feature.home.ride.request

import app.qualetor.RideSuggestionInfo
import taxi.tap30.passenger.domain.entity.toLatLng

class RideSuggestionHandler(
    private val screen: RideRequestScreen,
) : (RideSuggestionInfo) -> Unit {
    override fun invoke(rideSuggestionInfo: RideSuggestionInfo) {
        val origin = rideSuggestionInfo.origin.location.toLatLng()
        val destination = rideSuggestionInfo.destination.location.toLatLng()
        screen.force = origin
        screen.updateActiveRideRequestMap(rideSuggestionInfo.origin.location.toLatLng(), false, destination)
    }
}
