/*
 * Stores the app rating status in the repository; a null argument throws NullPointerException.
 */
package ride

import passenger.api.RideApi2

class SetRideRatingStatusUseCase(
    private val rideRepository: RideApi2
) {
    fun execute(params: Boolean?) {
        rideRepository.setAppRatingStatus(params!!)
    }
}
