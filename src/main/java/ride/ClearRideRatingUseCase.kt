/*
 * Empties the ride ratings stored by the repository; params is ignored.
 */
package ride

import passenger.api.RideApi2

class ClearRideRatingUseCase(
    val rideRepository: RideApi2
) {
    fun execute(params: Void?) {
        rideRepository.clearRideRatingList()
    }
}
