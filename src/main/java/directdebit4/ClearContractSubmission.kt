package directdebit4

import app.state.IdleState
import directdebit4.DirectDebitRegistrationViewModel.ViewModelState

/**
 * Resets paymentResult to IdleState; contractSubmission and the other fields stay as they are.
 */
object ClearContractSubmission : (ViewModelState) -> ViewModelState {
    override fun invoke(
        state: ViewModelState,
    ) : ViewModelState {
        return state.copy(
            paymentResult = IdleState
        )
    }
}
