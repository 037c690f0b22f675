package app.feedback.showup.usecase

import ridestate.GetRideUseCase
import showup.remote.ShowUpRemoteSource

/**
 * Marks the current ride's show-up feedback as dismissed once the passenger has seen it; feedback
 * of another ride is left as it is.
 */
class ShowUpInteractor(
    private val showUpRemoteSource: ShowUpRemoteSource,
    private val getRideUseCase: GetRideUseCase,
) {
    fun execute() {
        val feedback = showUpRemoteSource.feedback().value ?: return
        if (feedback.rideId != getRideUseCase.getRideId()) return
        showUpRemoteSource.setFeedback(feedback.copy(isDismissed = true))
    }
}
