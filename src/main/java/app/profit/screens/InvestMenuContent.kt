package app.profit.screens

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.directdebit.nav.DirectDebitRoute
import app.invest.InvestMenuBottomSheet
import app.profit.viewmodel.ProfitViewModel

/**
 * state is captured at construction, so the help check uses state.education as it was when this
 * content was created.
 */
class InvestMenuContent(
    private val viewModel: ProfitViewModel,
    private val navController: NavHostController,
    private val state: ProfitViewModel.ProfitViewModelState
): Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // History records the click before pushing the history route.
        InvestMenuBottomSheet(onHistoryClick =
            {
                viewModel.historyClicked()
                navController.navigate(DirectDebitRoute.ProfitHistoryRoute.navigationName())
            }
            , onGetHelpClick =
            {
                // help is only offered when education content is available
                if (state.education != null) {
                    viewModel.onHelpClicked()
                    navController.navigate(DirectDebitRoute.InvestFullPageRoute.navigationName())
                }
            }
            ,
            {
                // The third, unnamed callback closes the menu by popping it.
                navController.popBackStack()
            }
        )
    }
}
