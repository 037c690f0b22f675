/*
 * Use case that returns the RideScheduler's safety state flow, whose value may be null.
 */
package app.safety

import taxi.tap30.passenger.domain.entity.ActiveSafety
import kotlinx.coroutines.flow.StateFlow

class GetActiveSafetyUseCase(
    private val safetyDataStore: RideScheduler
) {
    fun execute(): StateFlow<ActiveSafety?> = safetyDataStore.safetyFlow()
}
