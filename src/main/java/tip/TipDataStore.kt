package tip

import kotlinx.coroutines.flow.Flow
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.Tip
import taxi.tap30.passenger.domain.entity.TippingInfo

/**
 * The tipping info of the current ride, as the ride status and the tip screens update it.
 */
interface TipDataStore {
    fun observeTippingInfo(rideId: RideId): Flow<TippingInfo>

    fun updateRideTip(rideId: RideId, tip: Tip)

    fun updateRideTippingInfo(rideId: RideId, rideTippingInfo: TippingInfo)
}
