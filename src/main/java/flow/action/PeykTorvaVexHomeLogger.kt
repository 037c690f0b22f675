/*
 * Logs the Peyk redirect select-home analytics event with the current user id.
 */
package flow.action

import analytics2.log
import app.analytics3.peykTorvaVexSelectReDirectHomeEvent
import app.usecase.GetCurrentUserId

class PeykTorvaVexHomeLogger(
    private val getUserIdUseCase: GetCurrentUserId
) {
    fun execute() {
        log(peykTorvaVexSelectReDirectHomeEvent(getUserIdUseCase.execute()))
    }
}
