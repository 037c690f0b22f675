/*
 * Callback that calls CreditHistoryViewModel.loadMore, passed as the list-end handler in
 * CreditHistoryContent.
 */
package app.profit.screens

import credit.history.CreditHistoryViewModel

class CreditHistoryLoadMore(
    private val viewModel: CreditHistoryViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.loadMore()
    }
}
