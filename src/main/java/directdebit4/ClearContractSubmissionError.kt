package directdebit4

import app.state.EmptyState
import directdebit4.DirectDebitRegistrationViewModel.ViewModelState

/**
 * Sets contractSubmission to EmptyState, unlike ClearPaymentResult, which sets IdleState.
 */
object ClearContractSubmissionError : (ViewModelState) -> ViewModelState {
    override fun invoke(
        state: ViewModelState,
    ) : ViewModelState {
        return state.copy(
            contractSubmission = EmptyState
        )
    }
}
