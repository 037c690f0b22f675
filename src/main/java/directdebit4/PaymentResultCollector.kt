/*
 * Stores each emitted payment result in the view model state, then clears it through the use case.
 */
package directdebit4

import directdebit.PaymentResult
import kotlinx.coroutines.flow.FlowCollector

class PaymentResultCollector(
    private val viewModel: DirectDebitRegistrationViewModel
) : FlowCollector<PaymentResult> {

    override suspend fun emit(value: PaymentResult) {

        viewModel.applyState(ApplyPaymentResultState(value))

        // Runs only after applyState has stored the value.
        viewModel.clearPaymentResultUseCase.execute()
    }
}
