/*
 * Sends the new waiting time for the ride to the repository, then awaits getRideStatus once and
 * ignores the value it returns.
 */
package ride.usecase

import passenger.api.RideApi2
import taxi.tap30.passenger.domain.entity.RideId

class UpdateRideWaitingTime(
    private val rideRepository: RideApi2,
    private val getRideStatus: GetRideStatus,
) {
    suspend fun execute(rideId: String, time: Int) {
        rideRepository.updateRideWaitingTime(RideId(rideId), time)
        getRideStatus.coroutine(Unit).first
    }
}
