/*
 * Shows WithdrawRequirementModal for an inactive profit status, with a charge path to deposit and
 * a plain close.
 */
package app.profit.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.credit.ProfitStatus
import app.directdebit.nav.DirectDebitRoute
import app.invest.WithdrawRequirementModal
import app.profit.viewmodel.ProfitViewModel

@Composable
fun WithdrawRequirementContent(
    inactiveStatus: ProfitStatus.Inactive,
    viewModel: ProfitViewModel,
    navController: NavHostController
) {
    WithdrawRequirementModal(inactiveStatus, onChargeClick = {
        viewModel.nonRemovableBalanceClicked()
        navController.popBackStack()
        navController.navigate(DirectDebitRoute.DepositRoute.navigationName())
    }) {
        navController.popBackStack()
    }
}
