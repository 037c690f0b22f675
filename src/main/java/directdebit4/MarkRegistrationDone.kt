/*
 * Returns a copy of the registration state with contractDone set to true, keeping every other
 * field as it was.
 */
package directdebit4

import directdebit4.DirectDebitRegistrationViewModel.RegistrationState

object MarkRegistrationDone : (RegistrationState) -> RegistrationState {
    override fun invoke(
        state: RegistrationState,
    ) : RegistrationState {
        return state.copy(contractDone = true)
    }
}
