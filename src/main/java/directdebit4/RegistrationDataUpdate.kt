package directdebit4

import app.state.Success
import directdebit4.DirectDebitRegistrationViewModel.ViewModelState
import directdebit4.DirectDebitRegistrationViewModel.ViewModelState.RegistrationData

/**
 * Applies the wrapped RegistrationData update only when data exists; the result is always stored
 * as Success.
 */
class RegistrationDataUpdate(private val update : (RegistrationData) -> RegistrationData) :
    (ViewModelState) -> ViewModelState {
    override fun invoke(
        state: ViewModelState,
    ) : ViewModelState {
        // Without registration data the state is returned unchanged.
        return state.registrationState.data?.let { data ->
            state.copy(
                registrationState = Success(update(data))
            )
        } ?: state
    }
}
