/*
 * Success handler that swaps the current destination for the success modal and marks request
 * errors as shown on the way.
 */
package app.profit.screens

import androidx.navigation.NavHostController
import app.directdebit.nav.DirectDebitRoute
import invest.withdraw.domain.model.WithdrawResult
import invest.withdraw.viewmodel.InvestWithdrawViewModel

class WithdrawSuccessNavigation(
    private val navController: NavHostController,
    private val viewModel: InvestWithdrawViewModel
) : (WithdrawResult) -> Unit {
    override fun invoke(withdrawResult: WithdrawResult) {
        // The order is pop, then mark errors shown, then navigate, the same as
        // WithdrawErrorNavigation, so success and error exits leave the back stack in the same
        // shape.
        navController.popBackStack()
        viewModel.shownRequestErrors()
        navController.navigate(
            DirectDebitRoute.SuccessModalRoute.navigationName()
        )
    }
}
