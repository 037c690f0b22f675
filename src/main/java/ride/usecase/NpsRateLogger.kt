/*
 * Sends an NPS rating analytics event built from the current user id, the ride id and the given
 * rate value.
 */
package ride.usecase

import analytics2.log
import app.di.RatingAnalytics
import app.usecase.GetCurrentUserId
import taxi.tap30.passenger.domain.entity.RideId

class NpsRateLogger(
    private val getUserIdUseCase: GetCurrentUserId,
) {

    fun execute(rideId: RideId, rate: Int) {
        log(
            RatingAnalytics.npsRateEvent(
                userId = getUserIdUseCase.execute(),
                rideId = rideId,
                value = rate,
            ),
        )
    }
}
