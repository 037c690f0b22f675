/*
 * Submits a ride question answer by first storing the question as current with a null third field,
 * then sending the answer through the repository.
 */
package app.ride.question

import app.di.RideQuestion
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus

class SubmitRideQuestionUseCase(
    private val rideQuestionRepository: RideRepositoryImpl,
    private val rideQuestionDataStore: RideQuestionStore
) {
    suspend fun execute(rideId: RideId, rideStatus: RideStatus, response: Boolean) {
        // This store update happens before answerQuestion, so it remains even if that call throws.
        rideQuestionDataStore.setCurrentQuestion(RideQuestion(rideId, rideStatus, null))
        rideQuestionRepository.answerQuestion(rideId, response)
    }
}
