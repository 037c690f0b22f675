/*
 * Shows InvestResultModal with the given title and subtitle and the success spot icon from the
 * theme.
 */
package app.profit.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.invest.InvestResultModal
import app.theme.AppTheme
import invest.withdraw.viewmodel.InvestWithdrawViewModel

@Composable
fun InvestSuccessContent(
    title: String,
    subtitle: String,
    navController: NavHostController,
    withdrawViewModel: InvestWithdrawViewModel
) {
    val success = AppTheme.icons.spot.highPriority.light.success
    InvestResultModal(title, subtitle, success) {
        // The modal's trailing callback pops the back stack first, then calls withdrawCompleted on
        // the withdraw view model.
        navController.popBackStack()
        withdrawViewModel.withdrawCompleted()
    }
}
