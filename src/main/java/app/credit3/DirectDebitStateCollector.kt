/*
 * Turns each direct debit state from a flow into a view model state update; a cleared state also
 * starts a fresh direct debit fetch.
 */
package app.credit3

import kotlinx.coroutines.flow.FlowCollector
import taxi.tapsi.passenger.feature.directdebit.DirectDebitState

class DirectDebitStateCollector(private val viewModel: DebitCreditViewModel) : FlowCollector<DirectDebitState> {
    override suspend fun emit(value: DirectDebitState) {
        when (value) {
            is DirectDebitState.Cleared -> {
                viewModel.applyState(ClearContractUpdate)
                // Requested only for Cleared, after the clear update has been applied.
                viewModel.getDirectDebit()
            }
            is DirectDebitState.ContractLoaded -> viewModel.applyState(ContractLoadedUpdate(value, viewModel))
            is DirectDebitState.ContractRefresh -> viewModel.applyState(ContractRefreshUpdate(viewModel))
        }
    }
}
