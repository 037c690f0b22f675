/*
 * Callback telling InvestWithdrawViewModel that its withdraw request errors were shown;
 * WithdrawContent hands it to showErrors.
 */
package app.profit.screens

import invest.withdraw.viewmodel.InvestWithdrawViewModel

class ShowRequestErrorsAction(
    private val viewModel: InvestWithdrawViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.shownRequestErrors()
    }
}
