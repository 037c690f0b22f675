/*
 * Renders a paged transaction history: a header with a back action above a lazy list of groups.
 * Each group is a sticky period title, its payment rows and a trailing gap. TransactionHistory
 * owns the LazyListState, counts the list items from the loaded groups and passes that count with
 * the state to getToEndOffset. The flag it returns drives the request for the next page.
 * TransactionsList reads the same state and PagedResource, so both must agree on how many items
 * each group emits.
 */
package app.transactions.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.snackbar.showErrors
import app.state.PagedResource
import app.state.isLoaded
import app.state.isLoading
import app.state.isNotLoaded
import app.ui.common.LoadingProgressIndicator
import app.ui.theme.PassengerPreview
import app.util2.toLocaleDigits
import wallet.TransactionItem

@Composable
fun TransactionHistory(
    modifier: Modifier,
    paginationLoadableTransactionItem: PagedResource<List<TransactionItem>>,
    onLoadMore: () -> Unit,
    onBackPressed: () -> Unit,
) {
    // The state is created here rather than inside TransactionsList so the end-of-list check and
    // the rendered list share one scroll position.
    val listState = rememberLazyListState()

    paginationLoadableTransactionItem.showErrors {
    }

    // One sticky header and one spacer per group plus one row per transaction
    val itemCount: Int? = paginationLoadableTransactionItem.data?.let { transactionItems ->
        var count = 0
        for (transactionItem in transactionItems) {
            // Each group adds two (header and spacer) plus its transaction count; groups of 3 and
            // 1 transactions give 5 + 3 = 8.
            count = count + 2 + transactionItem.transactions.size
        }
        count
    }

    val reachedBottom: Boolean = listState.getToEndOffset(itemCount)

    // Because the effect is keyed on the flag, it restarts only when the flag changes, so
    // onLoadMore runs once per arrival at the bottom rather than on every recomposition while the
    // list stays there.
    LaunchedEffect(reachedBottom) {
        if (reachedBottom) onLoadMore()
    }

    Column(
        modifier = modifier.background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TransactionHistoryHeader(Modifier.fillMaxWidth(), onBackPressed = onBackPressed)
        TransactionsList(
            transactionItemsListState = listState,
            paginationLoadableTransactionItem = paginationLoadableTransactionItem
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TransactionsList(
    transactionItemsListState: LazyListState,
    paginationLoadableTransactionItem: PagedResource<List<TransactionItem>>,
) {
    // Treating missing data as an empty list means a loaded resource with null data still shows
    // EmptyItem.
    val transactionItems = paginationLoadableTransactionItem.data ?: emptyList()
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = transactionItemsListState,
    ) {
        // A state that is neither loaded, loading nor not-loaded emits no items and leaves the
        // list blank. While loading, existing groups are not emitted, only the indicator.
        if (paginationLoadableTransactionItem.isLoaded) {
            if (transactionItems.isEmpty()) {
                item {
                    EmptyItem()
                }
            } else {
                // Each group is emitted as header, then rows, then spacer. This must stay in step
                // with the two-plus-size count in TransactionHistory, or the bottom check works
                // from a wrong total.
                for (transactionItem in transactionItems) {
                    // The opaque background keeps rows scrolled under the pinned title from
                    // showing through it.
                    stickyHeader {
                        TransactionsTime(
                            modifier = Modifier
                                .background(MaterialTheme.colors.background)
                                .padding(horizontal = 16.dp),
                            transactionsMonthPeriodTime = transactionItem.date.toLocaleDigits()
                        )
                    }
                    items(transactionItem.transactions) { item ->
                        PaymentItem(
                            date = item.date.timeMillis,
                            amount = item.amount,
                            title = item.text,
                            amountColor = item.color,
                            currencyText = item.currency,
                            modifier = Modifier
                        )
                    }
                    item {
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        } else if (paginationLoadableTransactionItem.isLoading || paginationLoadableTransactionItem.isNotLoaded) {
            item {
                // fillParentMaxSize sizes the box to the list viewport, so the indicator sits
                // centred in the visible area instead of at the top.
                Box(Modifier.fillParentMaxSize()) {
                    LoadingProgressIndicator(Modifier.align(Alignment.Center))
                }
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
fun FinanceScreenPreview() {
    // The content is empty, so the preview shows only what PassengerPreview itself draws.
    PassengerPreview {
    }
}
