/*
 * Fetches the rating questions and rating reasons for the given ride in one repository call and
 * returns them together as a pair.
 */
package ride.usecase

import passenger.api.RideApi2
import taxi.tap30.passenger.domain.entity.RatingQuestion
import taxi.tap30.passenger.domain.entity.RatingReason
import taxi.tap30.passenger.domain.entity.RideId

class GetRatingQuestionsUseCase(private val rideRepository: RideApi2) {
    suspend fun execute(id: RideId): Pair<List<RatingQuestion>, List<RatingReason>> = rideRepository.getRatingQuestionsAndReasons(id)
}
