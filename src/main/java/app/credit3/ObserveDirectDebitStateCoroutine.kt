/*
 * Suspends while collecting contract states, handing each to a DirectDebitStateCollector.
 */
package app.credit3

internal suspend fun DebitCreditViewModel.ObserveDirectDebitStateCoroutine() {
    getContractState
        .execute()
        .collect(DirectDebitStateCollector(viewModel = this))
}
