/*
 * Reads the suggested coordinates from the candidate store, clears the stored value, and returns
 * what was read.
 */
package torvevik

import passenger.api.FavoriteCandidateStore
import taxi.tap30.passenger.domain.entity.Coordinates
import usecase.CoroutineUseCase

/**
 * This use case is responsible for consuming new favorite suggestion
 */
class ConsumeTorveVik constructor(
    private val sharedActivityRepository: FavoriteCandidateStore
) :
    CoroutineUseCase<Unit, Coordinates?>() {
    override suspend fun coroutine(params: Unit): Coordinates? {
        val torveVik = sharedActivityRepository.hasTorveVik()

        // Clearing comes after the read, so the caller still gets the earlier value; null means
        // none was stored.
        sharedActivityRepository.clearTorveVik()
        return torveVik
    }
}
