/*
 * Callback that forwards each call to the view model's loadMore.
 */
package app.profit.screens

import credit.history.CreditHistoryViewModel

class CreditHistoryLoadMoreAction(
    private val viewModel: CreditHistoryViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.loadMore()
    }
}
