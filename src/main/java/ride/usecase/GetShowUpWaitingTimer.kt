/*
 * Turns each ride notification update into a once-per-second count of milliseconds since the
 * driver arrived, measured against server-adjusted time. transformLatest cancels the running timer
 * whenever a new ride value arrives and starts one for that value, and distinctUntilChanged drops
 * repeats such as back-to-back nulls.
 */
package ride.usecase

import app.api.errors.syncDeviceTimeWithServer
import app.resources.TimeAssistant
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.TimeEpoch

class GetShowUpWaitingTimer(
    private val timeAssistant: TimeAssistant,
    private val getRideNotificationData: GetRideNotificationData
) {

    @OptIn(ExperimentalCoroutinesApi::class)
    fun execute(): Flow<Long?> {
        return getRideNotificationData.execute().transformLatest { ride ->
            emitAll(createWaitingTimeFlow(ride))
        }.distinctUntilChanged()
    }

    // Emits the time elapsed since the driver arrived every second, and null once the driver is no longer waiting.
    private fun createWaitingTimeFlow(ride: RideNotificationData): Flow<Long?> {

        return flow {
            val arrivedAt = ride.arrivedAt?.timeMillis
            if (arrivedAt == null) {
                emit(null)
            } else {
                // The ride is fixed for this flow, so the loop ends only when transformLatest
                // cancels it on a newer ride value; a ride in another status emits null at once.
                while (ride.status == RideStatus.DRIVER_ARRIVED) {
                    val currentDeviceTime = TimeEpoch(timeAssistant.nowMillis)
                    val serverAdjustedTimeNow = syncDeviceTimeWithServer(currentDeviceTime)
                    // Arrival at 10,000 and adjusted now of 25,000 emits 15,000.
                    val diff = serverAdjustedTimeNow.timeMillis - arrivedAt
                    emit(diff)
                    delay(1000L)
                }
                emit(null)
            }
        }
    }

}
