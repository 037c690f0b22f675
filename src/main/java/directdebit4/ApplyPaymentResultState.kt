package directdebit4

import app.state.Success
import directdebit.PaymentResult

/**
 * Wraps the result as Success; other view state fields stay unchanged.
 */
class ApplyPaymentResultState(
    private val paymentResult: PaymentResult
) : (ViewModelState) -> ViewModelState {
    override fun invoke(applyState: ViewModelState): ViewModelState {
        return applyState.copy(
            paymentResult = Success(paymentResult)
        )
    }
}
