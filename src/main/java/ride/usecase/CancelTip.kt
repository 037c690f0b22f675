/*
 * Cancels the tip on a ride, stores the tip the server returns for that ride, then refreshes the
 * ride status after a short pause.
 */
package ride.usecase

import app.ride.tip.TipRepository
import kotlinx.coroutines.delay
import taxi.tap30.passenger.domain.entity.RideId
import tip.TipDataStore

class CancelTip(
    private val tipRepository: TipRepository,
    private val tipDataStore: TipDataStore,
    private val getRideStatus: GetRideStatus,
) {
    suspend fun execute(rideId: RideId) {
        val tip = tipRepository.cancelTip(rideId)
        tipDataStore.updateRideTip(rideId = rideId, tip = tip)
        delay(250)
        // A failed status refresh is swallowed and does not fail the cancel.
        runCatching { getRideStatus.coroutine(Unit) }
    }
}
