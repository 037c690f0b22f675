/*
 * Returns a copy of the registration state whose contractSubmission is IdleState; paymentResult
 * and all other fields keep their values.
 */
package directdebit4

import app.state.IdleState
import directdebit4.DirectDebitRegistrationViewModel.RegistrationState

object ClearPaymentResult : (RegistrationState) -> RegistrationState {
    override fun invoke(
        state: RegistrationState,
    ) : RegistrationState {
        return state.copy(
            contractSubmission = IdleState
        )
    }
}
