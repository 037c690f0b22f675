/*
 * Adapts the tip API to the repository interface: each call passes the ride's raw id or a request
 * built from the tip, and returns only the payload unwrapped from the response's data.
 */
package app.ride.tip

import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.SubmitTip
import taxi.tap30.passenger.domain.entity.Tip
import taxi.tap30.passenger.feature.ride.SubmitTipRequestDto
import taxi.tap30.passenger.feature.ride.SubmittedTipResponse

class TipRepositoryImp(private val api: TipApi) : TipRepository {

	override suspend fun getTip(rideId: RideId): Tip = api.getTip(rideId.id).data.tip

	override suspend fun submitTip(tip: SubmitTip): SubmittedTipResponse = api.submitTip(
		SubmitTipRequestDto(
			amount = tip.amount,
			rideId = tip.rideId
		)
	).data

	override suspend fun cancelTip(rideId: RideId): Tip = api.cancelTip(rideId.id).data.tip
}
