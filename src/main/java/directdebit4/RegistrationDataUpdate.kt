/*
 * Adapts a RegistrationData transform into a whole-state update that changes only
 * registrationState.
 */
package directdebit4

import app.state.Success
import directdebit4.DirectDebitRegistrationViewModel.RegistrationState
import directdebit4.DirectDebitRegistrationViewModel.RegistrationState.RegistrationData

class RegistrationDataUpdate(private val update : (RegistrationData) -> RegistrationData) :
    (RegistrationState) -> RegistrationState {
    override fun invoke(
        state: RegistrationState,
    ) : RegistrationState {
        // With no data the state comes back unchanged; otherwise the transformed data is always
        // wrapped in Success, whatever state held it before.
        return state.registrationState.data?.let { data ->
            state.copy(
                registrationState = Success(update(data))
            )
        } ?: state
    }
}
