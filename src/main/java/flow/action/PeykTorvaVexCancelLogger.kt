/*
 * Logs the Peyk redirect cancel analytics event with the current user id.
 */
package flow.action

import analytics2.log
import app.analytics3.peykTorvaVexReDirectCancelEvent
import app.usecase.GetCurrentUserId

class PeykTorvaVexCancelLogger(
    private val getUserIdUseCase: GetCurrentUserId
) {
    fun execute() {
        log(peykTorvaVexReDirectCancelEvent(getUserIdUseCase.execute()))
    }
}
