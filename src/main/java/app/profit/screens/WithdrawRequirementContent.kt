package app.profit.screens

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.credit.ProfitStatus
import app.directdebit.nav.DirectDebitRoute
import app.invest.WithdrawRequirementModal
import app.profit.viewmodel.ProfitViewModel

class WithdrawRequirementContent (
        private val inactiveStatus: ProfitStatus.Inactive,
        private val viewModel: ProfitViewModel,
        private val navController: NavHostController
): Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Deposit pops this modal before pushing the deposit route, so going back from deposit
        // skips the requirement modal.
        WithdrawRequirementModal(inactiveStatus, onDepositClick = {
            viewModel.nonRemovableBalanceClicked()
            navController.popBackStack()
            navController.navigate(DirectDebitRoute.DepositRoute.navigationName())
        }) {
            // Dismissal only pops the modal.
            navController.popBackStack()
        }
    }
}
