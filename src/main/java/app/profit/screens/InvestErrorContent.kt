package app.profit.screens

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.invest.InvestResultModal
import app.theme.AppTheme
import invest.withdraw.viewmodel.InvestWithdrawViewModel

class InvestErrorContent(
    private val title: String,
    private val subtitle: String,
    private val navController: NavHostController,
    private val withdrawViewModel: InvestWithdrawViewModel
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        val error = AppTheme.icons.spot.highPriority.light.error
        // Closing pops the modal, then calls withdrawCompleted, the same close path as the success
        // modal.
        InvestResultModal(title, subtitle, error) {
            navController.popBackStack()
            withdrawViewModel.withdrawCompleted()
        }
    }
}
