/*
 * Callback that asks CreditHistoryViewModel to load more items, used here as the retry handler.
 */
package app.profit.screens

import credit.history.CreditHistoryViewModel

class CreditHistoryItemsLoadMore(
    private val viewModel: CreditHistoryViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.loadMore()
    }
}
