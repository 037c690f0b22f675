/*
 * Error handler that replaces the current destination with the error modal. It does not read the
 * throwable or the title it receives.
 */
package app.profit.screens

import androidx.navigation.NavHostController
import invest.withdraw.viewmodel.InvestWithdrawViewModel
import app.directdebit.nav.DirectDebitRoute

class WithdrawErrorNavigation(
    private val navController: NavHostController,
    private val viewModel: InvestWithdrawViewModel
) : (Throwable, String?) -> Unit {
    override fun invoke(throwable: Throwable, title: String?) {
        navController.popBackStack()
        // Request errors are marked as shown after the pop and before the modal opens, so the view
        // model is told of them before the error modal appears.
        viewModel.shownRequestErrors()
        navController.navigate(
            DirectDebitRoute.ErrorModalRoute.navigationName()
        )
    }
}
