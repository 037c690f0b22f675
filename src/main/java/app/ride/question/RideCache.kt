package app.ride.question

import app.di.RideQuestion
import ridestate.GetRideUseCase

/** Fetches the question of the current ride once per ride status and keeps it in the store. */
class RideCache(
    private val rideQuestionRepository: RideRepositoryImpl,
    private val rideQuestionStore: RideQuestionStore,
    private val getRideUseCase: GetRideUseCase
) {
    suspend fun refresh() {
        val ride = getRideUseCase.getRide().value ?: return
        val stored = rideQuestionStore.currentQuestion().value
        if (stored != null && stored.rideId == ride.id && stored.rideStatus == ride.status) return
        val question = rideQuestionRepository.getQuestion(ride.id, ride.status)
        rideQuestionStore.setCurrentQuestion(RideQuestion(ride.id, ride.status, question))
    }
}
