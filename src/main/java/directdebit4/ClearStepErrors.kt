/*
 * Strips errors from all three async fields at once and leaves every other field of the state
 * untouched.
 */
package directdebit4

import directdebit4.DirectDebitRegistrationViewModel.RegistrationState
import sms.clearErrors

object ClearStepErrors : (RegistrationState) -> RegistrationState {
    override fun invoke(
        state: RegistrationState,
    ) : RegistrationState {
        // Each field goes through the imported clearErrors helper, so what a failed value becomes
        // is decided by that helper.
        return state.copy(
            registrationState = state.registrationState.clearErrors(),
            contractSubmission = state.contractSubmission.clearErrors(),
            paymentResult = state.paymentResult.clearErrors()
        )
    }
}
