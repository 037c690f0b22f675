package directdebit4

import directdebit4.DirectDebitRegistrationViewModel.ViewModelState
import sms.clearErrors

/**
 * Runs clearErrors on all three async fields at once; every other field is kept.
 */
object ClearStepErrors : (ViewModelState) -> ViewModelState {
    override fun invoke(
        state: ViewModelState,
    ) : ViewModelState {
        return state.copy(
            registrationState = state.registrationState.clearErrors(),
            contractSubmission = state.contractSubmission.clearErrors(),
            paymentResult = state.paymentResult.clearErrors()
        )
    }
}
