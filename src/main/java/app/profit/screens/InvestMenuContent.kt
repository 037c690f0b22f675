package app.profit.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.directdebit.nav.DirectDebitRoute
import app.invest.InvestMenuBottomSheet
import app.profit.viewmodel.ProfitViewModel

/**
 * The help check uses state.education of the state passed in.
 */
@Composable
fun InvestMenuContent(
    viewModel: ProfitViewModel,
    navController: NavHostController,
    state: ProfitViewModel.State
) {
    // History records the click before pushing the history route.
    InvestMenuBottomSheet(onHistoryClick =
        {
            viewModel.historyClicked()
            navController.navigate(DirectDebitRoute.ProfitHistoryRoute.navigationName())
        }
        , onHelpClick =
        {
            // help is only offered when education content is available
            if (state.education != null) {
                viewModel.onHelpClicked()
                navController.navigate(DirectDebitRoute.InvestFullPageRoute.navigationName())
            }
        }
        , onCloseClick =
        {
            // The third callback closes the menu by popping it.
            navController.popBackStack()
        }
    )
}
