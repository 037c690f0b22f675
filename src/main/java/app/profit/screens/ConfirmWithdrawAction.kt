/*
 * No-argument callback that forwards a confirmation to InvestWithdrawViewModel.confirmWithdraw
 * wherever a () -> Unit is expected.
 */
package app.profit.screens

import invest.withdraw.viewmodel.InvestWithdrawViewModel

class ConfirmWithdrawAction(
    private val viewModel: InvestWithdrawViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.confirmWithdraw()
    }
}
