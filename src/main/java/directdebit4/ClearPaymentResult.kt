package directdebit4

import app.state.IdleState
import directdebit4.DirectDebitRegistrationViewModel.ViewModelState

/**
 * Resets contractSubmission to IdleState; paymentResult and the other fields stay as they are.
 */
object ClearPaymentResult : (ViewModelState) -> ViewModelState {
    override fun invoke(
        state: ViewModelState,
    ) : ViewModelState {
        return state.copy(
            contractSubmission = IdleState
        )
    }
}
