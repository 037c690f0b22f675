/*
 * Sends each non-null polling frequency of the current core service to the ride API. Collecting a
 * StateFlow never completes, so execute does not return on its own.
 */
package app.superapp

import coreservice.CurrentCoreServiceProvider
import kotlinx.coroutines.flow.filterNotNull
import passenger.api.RideApi2 as RideRepository

class UpdatePollingFrequencyUseCase(
    private val rideRepository: RideRepository,
    private val getCurrentCoreService: CurrentCoreServiceProvider
) {
    suspend fun execute() = getCurrentCoreService.getStateFlow()
        .filterNotNull().collect{
            rideRepository.updateRidePollingFrequency(it.pollingServiceFrequency)
        }
}
