/*
 * Records a failed contract submission as Fail, carrying both the raw throwable and the view
 * model's parsed form of it.
 */
package directdebit4

import app.state.Fail
import directdebit4.DirectDebitRegistrationViewModel.RegistrationState

class SetContractSubmissionFailure(
  private val error : Throwable,
  private val viewModel : DirectDebitRegistrationViewModel
) : (RegistrationState) -> RegistrationState {
  override fun invoke(
    state : RegistrationState
  ) : RegistrationState {
        // The parser is called each time the update is applied, so the parsed form reflects the
        // parser at that moment.
        return state.copy(
            contractSubmission = Fail(error, viewModel.errorParser.parse(error))
        )
    }
}
