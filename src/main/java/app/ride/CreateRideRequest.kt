package app.ride

import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto
import taxi.tap30.passenger.domain.entity.TorvaVexRideRequestDto

/**
 * Requests a ride, either from a request already priced (tokenized) or from the preview's choice.
 */
interface CreateRideRequest {
    suspend fun requestRide(requestDto: TokenizedRequestRideRequestDto): Ride

    suspend fun requestRide(requestDto: TorvaVexRideRequestDto): Ride
}
