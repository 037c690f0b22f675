/*
 * Collects app-state emissions and, after a contract submission has succeeded, refetches the
 * contract and resets the submission once it has loaded. The emitted value itself is never
 * inspected; only the timing of emissions matters.
 */
package directdebit4

import app.state.Success
import appstate.AppStateProvider.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import taxi.tapsi.passenger.feature.directdebit.DirectDebitState
import taxi.tapsi.passenger.feature.directdebit.SubmitContractResponse

class ContractSubmissionCollector(
  private val viewModel : DirectDebitRegistrationViewModel,
  private val scope : CoroutineScope
) : FlowCollector<AppState> {
  override suspend fun emit(
    value : AppState
  ) {
    // Leaves at once unless the latest submission data is SubmitContractResponse.Success, so the
    // fetch runs only after a successful submit.
    if (viewModel.currentState.contractSubmission.data !is SubmitContractResponse.Success) return
    kotlin.runCatching {
      // The use case runs on the view model's IO dispatcher; the result and any thrown error come
      // back to this coroutine.
      withContext(viewModel.ioDispatcher()) { viewModel.fetchContractUseCase.execute() }
    }.fold(
      onSuccess = {
        if (it is DirectDebitState.ContractLoaded) {
          // Setting Success(Idle) makes the guard above fail on later emissions, so the fetch is
          // not repeated.
          viewModel.applyState { state ->
            state.copy(
              contractSubmission = Success(SubmitContractResponse.Idle)
            )
          }
        }
      },
      onFailure = { error ->
        error.printStackTrace()
      }
    )
  }
}
