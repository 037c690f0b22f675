package app.ride.question

import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.feature.ride.RideQuestionDto

/** Fetches and answers the ride questions on the server. */
class RideRepositoryImpl(private val rideDataAccess: RideDataAccess) {

    suspend fun getQuestion(rideId: RideId, rideStatus: RideStatus): RideQuestionDto? =
        rideDataAccess.getQuestion(rideId.id, rideStatus.name).data.question

    suspend fun answerQuestion(rideId: RideId, response: Boolean) {
        rideDataAccess.answerQuestion(rideId.id, AnswerRideQuestionRequestDto(response))
    }
}
