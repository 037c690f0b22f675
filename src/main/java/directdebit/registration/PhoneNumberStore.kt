/*
 * Holds one registration resource in a StateFlow that starts as IdleState, which the view model
 * reads and overwrites.
 */
package directdebit.registration

import app.state.IdleState
import app.state.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PhoneNumberStore {
    private val stateFlow: MutableStateFlow<Resource<DirectDebitPhoneNumberViewModel.NextStep>> =
        MutableStateFlow(IdleState)

    fun registrationState(): StateFlow<Resource<DirectDebitPhoneNumberViewModel.NextStep>> = stateFlow
    fun updateState(state: Resource<DirectDebitPhoneNumberViewModel.NextStep>) {
        // Replaces the current value; an equal value emits nothing new.
        stateFlow.value = state
    }
}
