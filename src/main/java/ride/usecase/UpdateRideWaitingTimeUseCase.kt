package ride.usecase

import passenger.api.RideApi2
import taxi.tap30.passenger.domain.entity.RideId

/**
 * Sends the ride's new waiting time; once the server accepts it, the held ride shows it too.
 */
class UpdateRideWaitingTimeUseCase(
    private val rideRepository: RideApi2,
    private val rideStateHolder: RideStateHolder
) {
    suspend fun execute(rideId: RideId, waitingTimeMinutes: Int) {
        rideRepository.updateRideWaitingTime(rideId, waitingTimeMinutes)
        rideStateHolder.getRide().value
            ?.takeIf { it.id == rideId }
            ?.let { rideStateHolder.setRide(it.copy(waitingTime = waitingTimeMinutes)) }
    }
}
