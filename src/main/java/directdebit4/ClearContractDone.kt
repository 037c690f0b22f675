package directdebit4

import directdebit4.DirectDebitRegistrationViewModel.ViewModelState

/**
 * Sets contractDone back to false and leaves all other fields untouched.
 */
object ClearContractDone : (ViewModelState) -> ViewModelState {
    override fun invoke(
        state: ViewModelState,
    ) : ViewModelState {
        return state.copy(contractDone = false)
    }
}
