/*
 * Returns a copy of the registration state whose paymentResult is IdleState; contractSubmission
 * and all other fields keep their values.
 */
package directdebit4

import app.state.IdleState
import directdebit4.DirectDebitRegistrationViewModel.RegistrationState

object ClearContractSubmission : (RegistrationState) -> RegistrationState {
    override fun invoke(
        state: RegistrationState,
    ) : RegistrationState {
        return state.copy(
            paymentResult = IdleState
        )
    }
}
