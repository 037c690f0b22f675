/*
 * Shows InvestResultModal with the given title and subtitle and the error spot icon from the
 * theme.
 */
package app.profit.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.invest.InvestResultModal
import app.theme.AppTheme
import invest.withdraw.viewmodel.InvestWithdrawViewModel

@Composable
fun InvestErrorContent(
    title: String,
    subtitle: String,
    navController: NavHostController,
    withdrawViewModel: InvestWithdrawViewModel
) {
    val error = AppTheme.icons.spot.highPriority.light.error
    InvestResultModal(title, subtitle, error) {
        // The modal's trailing callback pops the back stack first, then calls withdrawCompleted on
        // the withdraw view model.
        navController.popBackStack()
        withdrawViewModel.withdrawCompleted()
    }
}
