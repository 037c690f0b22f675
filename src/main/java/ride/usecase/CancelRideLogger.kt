/*
 * Logs the cancel-ride confirmation analytics event, tagged with the current user id, the ride id
 * and the given reason.
 */
package ride.usecase

import analytics2.AnalyticsEventFactory
import app.usecase.GetCurrentUserId
import taxi.tap30.passenger.domain.entity.RideId

class CancelRideLogger(
    private val getUserIdUseCase: GetCurrentUserId,
) {
    fun execute(rideId: RideId, reason: String) {
        AnalyticsEventFactory.logCancelRideConfirmationEvent(
            userId = getUserIdUseCase.execute(),
            rideId = rideId,
            reason = reason,
        )
    }
}
