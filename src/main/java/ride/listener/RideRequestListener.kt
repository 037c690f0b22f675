package ride.listener

import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto

/** Told of each ride request the passenger sends. */
interface RideRequestListener {
    fun onRideRequested(rideRequestDto: TokenizedRequestRideRequestDto)
}
