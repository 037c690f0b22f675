/*
 * Returns a copy of the registration state with contractDone set to false, keeping every other
 * field as it was.
 */
package directdebit4

import directdebit4.DirectDebitRegistrationViewModel.RegistrationState

object ClearContractDone : (RegistrationState) -> RegistrationState {
    override fun invoke(
        state: RegistrationState,
    ) : RegistrationState {
        return state.copy(contractDone = false)
    }
}
