package riderequest

import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto

/**
 * The passenger's last ride request, kept so that it can be sent again or shown.
 */
interface RideRequestDataStore {
    fun setRideRequest(rideRequest: TokenizedRequestRideRequestDto)

    /** Puts the ride's origin and destinations into the kept request. */
    fun updateRideRequest(origin: Place, destinations: List<Place>)

    fun getActiveRideRequest(): TokenizedRequestRideRequestDto?

    fun userLoggedOut()
}
