package directdebit4

import directdebit4.DirectDebitRegistrationViewModel.ViewModelState

/**
 * Sets contractDone to true and keeps every other field; ClearContractDone reverses it.
 */
object MarkRegistrationDone : (ViewModelState) -> ViewModelState {
    override fun invoke(
        state: ViewModelState,
    ) : ViewModelState {
        return state.copy(contractDone = true)
    }
}
