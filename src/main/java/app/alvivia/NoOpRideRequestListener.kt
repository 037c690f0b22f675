/*
 * Implements the ride request listener with a callback that ignores every requested ride.
 */
package app.alvivia

import ride.listener.RideRequestListener
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto

internal class NoOpRideRequestListener : RideRequestListener {
    override fun onRideRequested(rideRequestDto: TokenizedRequestRideRequestDto) {
    }
}
