/*
 * Logs the cancellation-warning bottom-sheet button event, tagged with the given button action and
 * the current user id, which is fetched on every call.
 */
package ride.usecase

import analytics2.log
import garnorel.TorvaVexAnalytics
import app.usecase.GetCurrentUserId

class LogCancellationWarningButton(
    private val getUserIdUseCase: GetCurrentUserId,
) {
    fun execute(buttonAction: String) {
        log(
            TorvaVexAnalytics.cancellationWarningBottomSheetButtonEvent(
                getUserIdUseCase.execute(),
                buttonAction,
            ),
        )
    }
}
