/*
 * Replaces the suggested charge list in the state with each list the flow emits, overwriting the
 * previous list entirely.
 */
package app.paymentmethod.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class SuggestedChargesCollector(private val viewModel: ChangePaymentViewModel) : FlowCollector<List<Int>> {
    override suspend fun emit(value: List<Int>) {
        viewModel.applyState {
            copy(suggestedList = value)
        }
    }
}
