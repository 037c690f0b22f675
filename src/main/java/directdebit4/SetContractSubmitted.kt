package directdebit4

import app.state.Success
import directdebit4.DirectDebitRegistrationViewModel.ViewModelState
import taxi.tapsi.passenger.feature.directdebit.SubmitContractResponse

/**
 * Stores SubmitContractResponse.Success, the value ContractSubmissionCollector checks before
 * refetching the contract.
 */
object SetContractSubmitted : (ViewModelState) -> ViewModelState {
    override fun invoke(
        state: ViewModelState,
    ) : ViewModelState {
        return state.copy(
            contractSubmission = Success(SubmitContractResponse.Success)
        )
    }
}
