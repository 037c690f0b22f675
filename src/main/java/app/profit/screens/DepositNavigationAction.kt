/*
 * Callback that navigates to the deposit destination and then reports the click to
 * ProfitViewModel.
 */
package app.profit.screens

import androidx.navigation.NavHostController
import app.directdebit.nav.DirectDebitRoute
import app.profit.viewmodel.ProfitViewModel

class DepositNavigationAction(
    private val navController: NavHostController,
    private val viewModel: ProfitViewModel
) : () -> Unit {
    override fun invoke() {
        navController.navigate(
            DirectDebitRoute.DepositRoute.navigationName()
        )
        // This runs after navigate, so the view model is told of the click only once navigation
        // has been requested.
        viewModel.depositClicked()
    }
}
