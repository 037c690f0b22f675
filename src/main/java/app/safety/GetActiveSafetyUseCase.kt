package app.safety

import taxi.tap30.passenger.domain.entity.ActiveSafety
import xm.r0_2

class GetActiveSafetyUseCase(
    private val safetyDataStore: SafetyDataStore
) {
    /**
     * Each call returns safetyFlow() from the store, with nothing added.
     */
    fun execute(): r0_2<ActiveSafety> = safetyDataStore.safetyFlow()
}
