/*
 * Builds the credit history screen by passing view model data and small callback objects into
 * CreditHistoryPage. The title comes from a string resource. The summary comes from the state
 * argument, while the list items come from the view model's flow, collected as Compose state so
 * that new emissions recompose the page. Back clicks pop the NavHostController stack.
 */
package app.profit.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.resources4.StringResources
import credit.history.CreditHistoryPage
import credit.history.CreditHistoryViewModel

/**
 * Both the end-of-list callback and the retry callback call viewModel.loadMore, so a retry
 * requests items the same way scrolling does.
 */
@Composable
fun CreditHistoryContent(
    state: CreditHistoryViewModel.State,
    viewModel: CreditHistoryViewModel,
    navController: NavHostController
) = CreditHistoryPage(
    pageTitle = stringResource(StringResources.profit_transaction_history),
    creditHistory = state.creditHistory,
    creditHistoryItems = viewModel.creditHistoryItems.collectAsState().value,
    onListEnded = CreditHistoryLoadMore(viewModel),
    onRetryClick = CreditHistoryItemsLoadMore(viewModel),
    onBackClick = CreditNavigateBack(
        navController
    )
)
