package ride.usecase

import app.api.errors.syncDeviceTimeWithServer
import app.util2.secToMinFormatted
import app.util2.toLocaleDigits
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Counts down, as "mm:ss", the time left until a line ride's uncertain price is finalized.
 * One tracker is shared (single), so every screen sees the same countdown.
 */
class RideTracker {

    private val finalizationTime = MutableSharedFlow<String>(replay = 1)
    val finalizationTimeFlow: SharedFlow<String> = finalizationTime

    private var timerJob: Job? = null

    /**
     * Restarts the countdown for the ride's uncertain price; a ride without one stops it.
     */
    fun setFinalizationTimer(scope: CoroutineScope, ride: Ride) {
        timerJob?.cancel()
        val uncertainPrice = ride.unCertainPrice ?: return
        timerJob = scope.launch {
            do {
                val remainingMillis = uncertainPrice.finalizationTime -
                    syncDeviceTimeWithServer(TimeEpoch.now()).timeMillis
                val remainingSeconds = (remainingMillis / 1000).coerceAtLeast(0).toInt()
                finalizationTime.emit(secToMinFormatted(remainingSeconds).toLocaleDigits())
                delay(1000)
            } while (remainingSeconds > 0)
        }
    }
}
