package directdebit4

import app.state.Fail
import directdebit4.DirectDebitRegistrationViewModel.ViewModelState

class SetContractSubmissionFailure(
  private val error : Throwable,
  private val viewModel : DirectDebitRegistrationViewModel
) : (ViewModelState) -> ViewModelState {
  override fun invoke(
    state : ViewModelState
  ) : ViewModelState {
        // Keeps the raw throwable and the result of errorParser.parse, computed when this update
        // is applied.
        return state.copy(
            contractSubmission = Fail(error, viewModel.errorParser.parse(error))
        )
    }
}
