/*
 * Callback that navigates to the invest menu destination and then tells ProfitViewModel that the
 * profit row was clicked.
 */
package app.profit.screens

import androidx.navigation.NavHostController
import app.directdebit.nav.DirectDebitRoute
import app.profit.viewmodel.ProfitViewModel

class ProfitRowNavigationAction(
    private val navController: NavHostController,
    private val viewModel: ProfitViewModel
) : () -> Unit {
    override fun invoke() {
        navController.navigate(DirectDebitRoute.InvestMenuRoute.navigationName())
        // This is called after navigate, the same order DepositNavigationAction uses for its click
        // report.
        viewModel.profitRowClicked()
    }
}
