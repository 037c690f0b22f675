/*
 * Retry callback that repeats the same loadMore request on the view model.
 */
package app.profit.screens

import credit.history.CreditHistoryViewModel

class CreditHistoryLoadMoreRetryAction(
    private val viewModel: CreditHistoryViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.loadMore()
    }
}
