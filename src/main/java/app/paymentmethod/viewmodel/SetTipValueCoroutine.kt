/*
 * Submits a tip for the current ride and records either success, with the chosen amount, or the
 * failure in the tip payment status.
 */
package app.paymentmethod.viewmodel

import app.state.Fail
import app.state.Success
import ridestate.getRideId

class SetTipValueCoroutine(
    private val viewModel: ChangePaymentViewModel,
    private val tipValue: Int,
) {
    suspend fun run() {
        val result = runCatching {
            // The !! turns a missing ride id into an exception that runCatching captures, so it
            // ends as a Fail status instead of escaping run.
            val rideId = getRideId(viewModel.rideUseCase)!!
            viewModel.submitTipUseCase.execute(
                tipAmount = tipValue,
                rideId = rideId,
            )
        }

        result.onSuccess {
            viewModel.applyState {
                copy(
                    tipPayStatus = Success(Unit),
                    selectedTipValue = tipValue
                )
            }
        }

        // A result is either success or failure, so exactly one of the two state updates runs per
        // call.
        result.exceptionOrNull()?.also { e ->
            viewModel.applyState {
                copy(tipPayStatus = Fail(e, viewModel.errorParser.parse(e)))
            }
        }
    }
}
