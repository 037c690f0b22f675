/*
 * Callback telling InvestWithdrawViewModel that the settlement error was shown; WithdrawContent
 * hands it to showErrors.
 */
package app.profit.screens

import invest.withdraw.viewmodel.InvestWithdrawViewModel

class ShowSettlementErrorAction(
    private val viewModel: InvestWithdrawViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.shownSettlementError()
    }
}
