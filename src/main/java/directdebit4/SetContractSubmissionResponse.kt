package directdebit4

import app.state.Success
import directdebit4.DirectDebitRegistrationViewModel.ViewModelState
import taxi.tapsi.passenger.feature.directdebit.SubmitContractResponse

/**
 * Stores any response as Success, including Idle, so the collector only refetches after
 * SubmitContractResponse.Success.
 */
class SetContractSubmissionResponse(private val response: SubmitContractResponse) :
    (ViewModelState) -> ViewModelState {
    override fun invoke(
        state: ViewModelState,
    ) : ViewModelState {
        return state.copy(
            contractSubmission = Success(response)
        )
    }
}
