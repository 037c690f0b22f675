/*
 * Exposes a view-model-scoped call that forwards a warning-sheet button action string unchanged to
 * the LogCancellationWarningButton use case's execute method.
 */
package ride.cancellation

import ride.usecase.LogCancellationWarningButton
import app.fenbenix.DefaultStateViewModel

class CancelRideWarningBottomSheetLogger(private val rideCancellationWarningBottomSheetLoggerUseCase: LogCancellationWarningButton) :
    DefaultStateViewModel() {

    fun logCancelRideWarningBottomSheetButtonAction(buttonAction: String) {
        rideCancellationWarningBottomSheetLoggerUseCase.execute(buttonAction)
    }
}
