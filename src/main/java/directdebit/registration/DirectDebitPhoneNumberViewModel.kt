/*
 * Mirrors a shared store's registration resource into this view model's State and runs the direct
 * debit registration request. Submitting writes Loading to the store, calls the registration, then
 * writes either Fail with a parsed message or Success with the next step. The collector started in
 * init copies each store value into State. Clearing errors and finishing navigation also write
 * back to the same store.
 */
package directdebit.registration

import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.flow.CoroutineDispatcherProvider
import app.errors2.DefaultErrorParser
import kotlinx.coroutines.launch
import sms.clearErrors
import app.fenbenix.InitialStateViewModel

class DirectDebitPhoneNumberViewModel(
    private val phoneNumberStore: PhoneNumberStore,
    private val registerDirectDebit: RegisterDirectDebit,
    private val errorParser: DefaultErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : InitialStateViewModel<DirectDebitPhoneNumberViewModel.State>(
    State(),
    coroutineDispatcherProvider
) {

    init {
        launch {
            // The store is the only source of needsConfirmation, so State changes only through
            // this collector and never directly.
            phoneNumberStore.registrationState().collect { registrationResource ->
                applyState { copy(needsConfirmation = registrationResource) }
            }
        }
    }

    fun clearErrors() {
        phoneNumberStore.updateState(phoneNumberStore.registrationState().value.clearErrors())
    }

    fun setState(state: Resource<NextStep>) {
        phoneNumberStore.updateState(state)
    }

    fun navigationComplete() {
        // Puts the store back to IdleState, and the collector copies that into State.
        phoneNumberStore.updateState(IdleState)
    }

    fun submitPhoneNumber(phoneNumber: String, ssn: String) {
        // prevents multiple calls during api request
        if (currentState.needsConfirmation is Loading) return
        launch {
            setState(Loading)
            runCatching {
                registerDirectDebit.execute(phoneNumber, ssn)
            }.onFailure { error ->
                val message = errorParser.parse(error)
                setState(Fail(error, message))
            }.onSuccess { result ->
                val nextStep = if (result.confirmationRequired) NextStep.Confirmation else NextStep.Payment
                setState(Success(nextStep))
            }
        }
    }

    data class State(
        val needsConfirmation: Resource<NextStep> = IdleState,
    )

    enum class NextStep {
        Confirmation, Payment
    }
}
