package app.safety

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.domain.entity.ActiveSafety

/**
 * The passenger's safety (SOS) request in progress, as the start-up data and ride status last sent
 * it; null when there is none.
 */
interface RideScheduler {
    fun updateSafety(activeSafety: ActiveSafety?)

    fun safetyFlow(): StateFlow<ActiveSafety?>
}

class DefaultRideScheduler : RideScheduler {
    private val safety = MutableStateFlow<ActiveSafety?>(null)

    override fun updateSafety(activeSafety: ActiveSafety?) {
        safety.value = activeSafety
    }

    override fun safetyFlow(): StateFlow<ActiveSafety?> = safety
}
