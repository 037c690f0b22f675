/*
 * Builds the credit history page from the given state and the view model's item stream, and wires
 * the back, list-end and retry callbacks to navigation and paging. The item list is read with
 * collectAsState, so the page recomposes whenever the view model emits new items.
 */
package app.profit.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import app.resources4.R
import credit.history.CreditHistoryPage
import credit.history.CreditHistoryViewModel
import androidx.navigation.NavHostController

/**
 * The credit history header comes from the state passed in.
 */
@Composable
fun CreditHistoryPageContent(
    state: CreditHistoryViewModel.State,
    viewModel: CreditHistoryViewModel,
    navController: NavHostController
) {
    // A new action object is made for each callback on every recomposition, and the list-end and
    // retry callbacks both end in the same loadMore call.
    CreditHistoryPage(
        pageTitle = stringResource(R.string.credit_transactions),
        creditHistory = state.creditHistory,
        creditHistoryItems = viewModel.creditHistoryItems.collectAsState().value,
        onListEnded = CreditHistoryLoadMoreAction(viewModel),
        onRetryClick = CreditHistoryLoadMoreRetryAction(viewModel),
        onBackClick = CreditHistoryBackAction(navController)
    )
}
