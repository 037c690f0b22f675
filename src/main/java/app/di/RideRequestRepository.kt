/*
 * Declares sending a ride request and reading the active one, which may be null.
 */
package app.di

import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto

interface RideRequestRepository {
    suspend fun requestRide(requestDto: TokenizedRequestRideRequestDto): Ride

    fun getActiveRideRequest(): TokenizedRequestRideRequestDto?
}
