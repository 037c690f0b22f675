/*
 * Callback that reports a withdraw click to InvestWithdrawViewModel through withDrawClicked.
 */
package app.profit.screens

import invest.withdraw.viewmodel.InvestWithdrawViewModel

class WithdrawClickAction(
    private val viewModel: InvestWithdrawViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.withDrawClicked()
    }
}
