package app.paymentmethod.viewmodel

import app.state.Fail
import app.state.Success

class SetTipValueCoroutine(
    private val viewModel: ChangePaymentViewModel,
    private val tipValue: Int,
) {
    suspend fun run() {
        val result = runCatching {
            // A missing ride id throws here and is reported as a failed tip payment.
            val rideId = RideIdHelper.getRideId(viewModel.rideUseCase)!!
            viewModel.submitTipUseCase.execute(
                paymentTip = tipValue,
                rideId = rideId,
            )
        }

        // The tip in state changes only after a successful submit.
        result.onSuccess {
            viewModel.applyState {
                copy(
                    tipPayStatus = Success(Unit),
                    tip = tipValue
                )
            }
        }

        result.exceptionOrNull()?.also { e ->
            viewModel.applyState {
                copy(tipPayStatus = Fail(e, viewModel.errorParser.parse(e)))
            }
        }
    }
}
