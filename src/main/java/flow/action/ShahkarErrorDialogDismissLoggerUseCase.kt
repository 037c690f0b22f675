/*
 * Logs the shahkar error dialog dismissed event with the current user's id.
 */
package flow.action

import analytics2.log
import app.usecase.GetCurrentUserId
import garnorel.TorvaVexAnalytics

class ShahkarErrorDialogDismissLoggerUseCase(
    private val getUserIdUseCase: GetCurrentUserId
) {
    fun execute() {
        log(TorvaVexAnalytics.shahkarErrorDialogDismissedEvent(getUserIdUseCase.execute()))
    }
}
