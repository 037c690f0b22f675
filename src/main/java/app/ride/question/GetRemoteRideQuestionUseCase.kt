package app.ride.question

import app.di.RideQuestion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus

/** The question the server asks about a finished ride. */
class GetRemoteRideQuestionUseCase(private val rideQuestionRepository: RideRepositoryImpl) {
    fun execute(rideId: RideId): Flow<RideQuestion> = flow {
        emit(RideQuestion(rideId, RideStatus.FINISHED, rideQuestionRepository.getQuestion(rideId, RideStatus.FINISHED)))
    }
}
