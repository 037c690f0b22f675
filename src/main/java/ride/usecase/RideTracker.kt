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
    private var timedFinalization: Long? = null

    /**
     * Restarts the countdown for the ride's uncertain price in [scope]; a ride without one stops it. A countdown running
     * to the same time goes on where it runs: another page's view model of the ride (the chat's) hands the same ride, and
     * closing that page would otherwise end the countdown the in-ride page still shows.
     */
    fun setFinalizationTimer(scope: CoroutineScope, ride: Ride) {
        if (timerJob?.isActive == true && ride.unCertainPrice?.finalizationTime == timedFinalization) return
        timerJob?.cancel()
        timedFinalization = ride.unCertainPrice?.finalizationTime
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
