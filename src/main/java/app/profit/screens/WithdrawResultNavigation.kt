/*
 * Handler for a withdraw request result that leaves the current destination and opens the withdraw
 * confirmation route.
 */
package app.profit.screens

import androidx.navigation.NavHostController
import app.directdebit.nav.DirectDebitRoute
import invest.withdraw.domain.model.WithdrawRequest

class WithdrawResultNavigation(
    private val navController: NavHostController
) : (WithdrawRequest) -> Unit {
    override fun invoke(withdrawRequest: WithdrawRequest) {
        // Popping first means the confirmation replaces this destination instead of stacking above
        // it.
        navController.popBackStack()
        navController.navigate(DirectDebitRoute.WithdrawConfirmRoute.navigationName())
    }
}
