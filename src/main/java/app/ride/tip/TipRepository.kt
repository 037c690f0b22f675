package app.ride.tip

import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.SubmitTip
import taxi.tap30.passenger.domain.entity.Tip
import taxi.tap30.passenger.feature.ride.SubmittedTipResponse

interface TipRepository {
    suspend fun getTip(rideId: RideId): Tip

    suspend fun submitTip(tip: SubmitTip): SubmittedTipResponse

    suspend fun cancelTip(rideId: RideId): Tip
}
