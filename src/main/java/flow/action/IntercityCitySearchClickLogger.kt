/*
 * Logs an intercity city search item click event that carries the current user id.
 */
package flow.action

import analytics2.log
import app.usecase.GetCurrentUserId
import garnorel.TorvaVexAnalytics

class IntercityCitySearchClickLogger(
    private val getUserIdUseCase: GetCurrentUserId
) {
    fun execute() {
        log(TorvaVexAnalytics.intercityCitySearchItemClickedEvent(getUserIdUseCase.execute()))
    }
}
