package app.profit.screens

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.invest.InvestResultModal
import app.theme.AppTheme
import invest.withdraw.viewmodel.InvestWithdrawViewModel

class InvestSuccessContent(
    private val title: String,
    private val subtitle: String,
    private val navController: NavHostController,
    private val withdrawViewModel: InvestWithdrawViewModel
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val success = AppTheme.icons.spot.highPriority.light.success
        // Closing pops the modal, then calls withdrawCompleted, the same close path as the error
        // modal.
        InvestResultModal(title, subtitle, success) {
            navController.popBackStack()
            withdrawViewModel.withdrawCompleted()
        }
    }
}
