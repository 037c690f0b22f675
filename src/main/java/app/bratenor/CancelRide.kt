/*
 * Cancels the current ride request, but returns without a repository call when the given ride's
 * status is DRIVER_NOT_FOUND.
 */
package app.bratenor

import passenger.api.RideApi2
import ridestate.GetRideUseCase
import ridestate.getRideId
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus

class CancelRide(
    private val rideRepository: RideApi2,
    private val getRideUseCase: GetRideUseCase,
) {

    suspend fun cancel(ride: Ride) {
        if (ride.status == RideStatus.DRIVER_NOT_FOUND) return

        // The id comes from the ride use case, not from the passed ride; the !! throws if no id is
        // available.
        rideRepository.cancelRideRequest(getRideId(getRideUseCase)!!)
    }
}
