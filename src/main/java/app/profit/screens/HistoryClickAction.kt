/*
 * Wraps another callback so that ProfitViewModel records the history click before the wrapped
 * onClick runs.
 */
package app.profit.screens

import app.profit.viewmodel.ProfitViewModel

class HistoryClickAction(
    private val viewModel: ProfitViewModel,
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.historyClicked()
        onClick()
    }
}
