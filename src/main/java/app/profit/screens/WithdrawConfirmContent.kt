/*
 * Renders WithdrawConfirmBottomSheet at full width from the request and withdraw held in the
 * current state, with ConfirmWithdrawAction for the view model.
 */
package app.profit.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.invest.WithdrawConfirmBottomSheet
import invest.withdraw.viewmodel.InvestWithdrawViewModel

@Composable
fun WithdrawConfirmContent(
    withdrawState: InvestWithdrawViewModel.State,
    viewModel: InvestWithdrawViewModel,
    navController: NavHostController
) {
    WithdrawConfirmBottomSheet(
        withdrawState.withdrawRequest,
        withdrawState.withdraw,
        Modifier.fillMaxWidth(),
        ConfirmWithdrawAction(viewModel)
    ) {
        // The trailing callback pops the sheet first, then calls shownRequestErrors on the view
        // model.
        navController.popBackStack()
        viewModel.shownRequestErrors()
    }
}
