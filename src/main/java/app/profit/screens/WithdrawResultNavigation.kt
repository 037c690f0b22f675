package app.profit.screens

import androidx.navigation.NavHostController
import app.directdebit.nav.DirectDebitRoute
import invest.withdraw.model.WithdrawResult

class WithdrawResultNavigation(
    private val navController: NavHostController
) : (WithdrawResult) -> Unit {
    /**
     * Pops the current entry before navigating, so the confirm route takes its place and back
     * skips it.
     */
    override fun invoke(withdrawResult: WithdrawResult) {
        navController.popBackStack()
        navController.navigate(DirectDebitRoute.WithdrawConfirmRoute.navigationName())
    }
}
