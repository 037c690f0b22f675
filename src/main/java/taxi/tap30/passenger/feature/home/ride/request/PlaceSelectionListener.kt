/*
 * Passes a chosen place on to the ride request screen, acting as a callback that takes a Place.
 */
package taxi.tap30.passenger.feature.home.ride.request

import taxi.tap30.passenger.domain.entity.Place

class PlaceSelectionListener(
    private val rideRequestScreen: RideRequestScreen,
) : (Place) -> Unit {
    override fun invoke(place: Place) {
        rideRequestScreen.onPlaceSelected(place)
    }
}
