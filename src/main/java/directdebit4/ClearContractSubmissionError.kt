package directdebit4

import app.state.Loading
import directdebit4.DirectDebitRegistrationViewModel.RegistrationState

/**
 * Sets contractSubmission to Loading, unlike ClearPaymentResult, which sets IdleState.
 */
object ClearContractSubmissionError : (RegistrationState) -> RegistrationState {
    override fun invoke(
        state: RegistrationState,
    ) : RegistrationState {
        return state.copy(
            contractSubmission = Loading
        )
    }
}
