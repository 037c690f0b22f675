package flow.action

import analytics2.log
import app.analytics3.AnalyticsEvents
import app.usecase.GetCurrentUserId

class PeykTorvaVexHomeLogger(
    private val getUserIdUseCase: GetCurrentUserId
) {
    /**
     * Logs the peyk redirect-to-home selection event with the current user's id.
     */
    fun execute() {
        log(AnalyticsEvents.peykTorvaVexSelectReDirectHomeEvent(getUserIdUseCase.execute()))
    }
}
