package directdebit4

import app.state.Success
import taxi.tapsi.passenger.feature.directdebit.SubmitContractResponse

/**
 * Sets the submission result to Success without taking a response as input.
 */
class MarkContractSubmitted : (ViewModelState) -> ViewModelState {
    override fun invoke(applyState: ViewModelState): ViewModelState {
        return applyState.copy(
            submitContractResult = Success(SubmitContractResponse.Success)
        )
    }
}
