/*
 * Fetches the tip for a ride from the repository and stores that same tip in the data store before
 * returning it.
 */
package ride.usecase

import app.ride.tip.TipRepository
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.Tip
import tip.TipDataStore

class GetTip(
    private val tipRepository: TipRepository,
    private val tipDataStore: TipDataStore,
) {
    suspend fun execute(rideId: RideId): Tip {
        return tipRepository.getTip(rideId)
            .also { tipDataStore.updateRideTip(rideId, tip = it) }
    }
}
