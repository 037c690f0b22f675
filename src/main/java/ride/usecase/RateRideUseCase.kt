/*
 * Submits a ride rating and then, if the passenger wants to tip, a tip for the same ride. The
 * rating call runs first, so if it throws, no tip is sent.
 */
package ride.usecase

import passenger.api.RideApi2 as RideRepository
import taxi.tap30.passenger.domain.entity.RateReasonQuestionAnswer
import taxi.tap30.passenger.domain.entity.RideId

class RateRideUseCase(
    private val rideRepository: RideRepository,
    private val submitTip: SubmitTipUseCase,
) {
    suspend fun execute(
        rating: Int,
        reasons: List<String>,
        comment: String,
        wantsToTip: Boolean,
        rideId: RideId,
        shouldGetRideStatus: Boolean = true,
        answers: List<RateReasonQuestionAnswer> = emptyList(),
    ): Unit {
        // Submit the rating with answers
        rideRepository.rateRide(rideId, rating, reasons, comment, answers)

        // tipAmount is passed as null. shouldGetRideStatus is forwarded and decides whether the
        // tip step refreshes the ride status.
        if (wantsToTip) submitTip.execute(
            tipAmount = null,
            rideId = rideId,
            shouldGetRideStatus = shouldGetRideStatus,
        )
    }
}
