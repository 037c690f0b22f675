/*
 * Adapts the bottom sheet's two text inputs into a withdraw request on InvestWithdrawViewModel.
 */
package app.profit.screens

import invest.withdraw.viewmodel.InvestWithdrawViewModel

class WithdrawRequestAction(
    private val viewModel: InvestWithdrawViewModel
) : (String, String) -> Unit {
    override fun invoke(amount: String, cardNumber: String) {
        // toLong throws NumberFormatException for text that is not a whole number within Long
        // range, for example 12.50 or 1,000.
        viewModel.requestWithdraw(amount.toLong(), cardNumber)
    }
}
