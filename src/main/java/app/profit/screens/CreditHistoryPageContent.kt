package app.profit.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import app.resources4.R
import credit.history.CreditHistoryPage
import credit.history.CreditHistoryViewModel
import androidx.navigation.NavHostController

/**
 * creditAmount comes from the state given at construction, so it changes only when a new instance
 * is built.
 */
class CreditHistoryPageContent(
    private val state: CreditHistoryViewModel.State,
    private val viewModel: CreditHistoryViewModel,
    private val navController: NavHostController
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        CreditHistoryPage(
            title = stringResource(R.string.credit_transactions),
            creditAmount = state.creditHistory,
            creditHistoryItems = viewModel.creditHistoryItems.collectAsState().value,
            onLoadMoreClicked = CreditHistoryLoadMoreAction(viewModel),
            onLoadMoreRetryClicked = CreditHistoryLoadMoreRetryAction(viewModel),
            onBackPressIconClicked = CreditHistoryBackAction(navController)
        )
    }
}
