package app.profit.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.invest.WithdrawConfirmBottomSheet
import invest.withdraw.viewmodel.InvestWithdrawViewModel

/**
 * Confirmation sheet content. Confirming goes through ConfirmWithdrawAction. Dismissing runs the
 * trailing lambda.
 */
class WithdrawConfirmContent (
    private val withdrawState: InvestWithdrawViewModel.WithdrawState,
    private val viewModel: InvestWithdrawViewModel,
    private val navController: NavHostController
): Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        WithdrawConfirmBottomSheet(
            withdrawState.withdrawRequest,
            withdrawState.withdraw,
            Modifier.fillMaxWidth(),
            ConfirmWithdrawAction(viewModel)
        ) {
            // Pops the sheet first, then reports the request errors as shown to the view model.
            navController.popBackStack()
            viewModel.shownRequestErrors()
        }
    }
}
