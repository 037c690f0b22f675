/*
 * Stores a single ride request in a field. set replaces it, update edits its locations, and logout
 * clears it.
 */
package app.di

import riderequest.RideRequestDataStore
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto

/**
 * Keeps the last ride request in memory.
 */
class RideRequestRepositoryImpl : RideRequestDataStore {
    private var rideRequest: TokenizedRequestRideRequestDto? = null

    override fun setRideRequest(rideRequest: TokenizedRequestRideRequestDto) {
        this.rideRequest = rideRequest
    }

    /**
     * Does nothing when no request is stored. Otherwise it copies the request with new locations,
     * e.g. two destination places give two destination locations.
     */
    override fun updateRideRequest(origin: Place, destinations: List<Place>) {
        rideRequest = rideRequest?.copy(
            origin = origin.location,
            destinations = destinations.map { it.location }
        )
    }

    override fun getActiveRideRequest(): TokenizedRequestRideRequestDto? = rideRequest

    /**
     * Afterwards getActiveRideRequest returns null until setRideRequest is called again.
     */
    override fun userLoggedOut() {
        rideRequest = null
    }
}
