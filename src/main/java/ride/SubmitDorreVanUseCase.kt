/*
 * Requests a DorreVan for the ride and then refreshes the ride status; the refresh runs only if
 * makeDorreVan returns without throwing.
 */
package ride

import usecase.CoroutineUseCase

import passenger.api.RideApi2

import ride.usecase.GetRideStatusV22UseCase

class SubmitDorreVanUseCase(
    val rideRepository: RideApi2,
    private val getRideStatusV22: GetRideStatusV22UseCase
) : CoroutineUseCase<DorreVanInput, Unit>() {
    override suspend fun coroutine(input: DorreVanInput) {
        rideRepository.makeDorreVan(rideId = input.rideId)
        getRideStatusV22.coroutine(Unit)
    }
}
