package app.ride.question

import app.di.RideQuestion
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The question of the ride's current status, once fetched; an answered one is kept without its question. */
class RideQuestionStore {
    private val question = MutableStateFlow<RideQuestion?>(null)

    fun currentQuestion(): StateFlow<RideQuestion?> = question

    fun setCurrentQuestion(rideQuestion: RideQuestion) {
        question.value = rideQuestion
    }
}
