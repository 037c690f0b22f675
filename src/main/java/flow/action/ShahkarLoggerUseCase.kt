/*
 * Logs the shahkar shown event with the current user's id.
 */
package flow.action

import analytics2.log
import app.usecase.GetCurrentUserId
import garnorel.TorvaVexAnalytics

class ShahkarLoggerUseCase(
    private val getUserIdUseCase: GetCurrentUserId
) {
    fun execute() {
        log(TorvaVexAnalytics.shahkarShownEvent(getUserIdUseCase.execute()))
    }
}
