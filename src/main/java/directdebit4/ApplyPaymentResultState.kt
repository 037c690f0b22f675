/*
 * Wraps the payment result in Success and stores it as paymentResult, copying every other field of
 * the state unchanged.
 */
package directdebit4

import directdebit4.DirectDebitRegistrationViewModel.RegistrationState
import app.state.Success
import directdebit.PaymentResult

class ApplyPaymentResultState(
    private val paymentResult: PaymentResult
) : (RegistrationState) -> RegistrationState {
    override fun invoke(state: RegistrationState): RegistrationState {
        return state.copy(
            paymentResult = Success(paymentResult)
        )
    }
}
