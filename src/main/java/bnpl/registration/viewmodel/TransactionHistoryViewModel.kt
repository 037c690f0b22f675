/*
 * Loads pay-later transactions page by page and shows them grouped by month title. State keeps the
 * raw list of every loaded transaction beside the paged resource, whose page, limit and loading
 * flags gate each request. The init block asks for the first page at once, and each success
 * appends the page and rebuilds all month groups from the whole list.
 */
package bnpl.registration.viewmodel

import app.errors2.DefaultErrorParser
import app.fenbenix.InitialStateViewModel
import app.flow.CoroutineDispatcherProvider
import app.state.PagedResource
import app.state.PagedResourceRequest
import app.state.isLoading
import app.state.toFailed
import app.state.toLoaded
import app.state.toLoading
import bnpl.GetBnplTransactions
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewmodel.BnplResources
import wallet.Transaction
import wallet.TransactionItem

/**
 * The pay-later transactions, a page at a time, grouped under the month they fall in.
 */
class TransactionHistoryViewModel(
    private val getBnplTransactions: GetBnplTransactions,
    private val bnplResources: BnplResources,
    private val errorParser: DefaultErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : InitialStateViewModel<TransactionHistoryViewModel.State>(State(), coroutineDispatcherProvider) {

    data class State(
        val transactions: List<Transaction> = emptyList(),
        val paginationLoadableTransactionItem: PagedResource<List<TransactionItem>> =
            PagedResourceRequest(1, PAGE_SIZE),
    )

    init {
        onLoadMoreCalled()
    }

    /**
     * Loads the next page unless one is loading or a short page has ended the list.
     */
    fun onLoadMoreCalled() {
        val paged = currentState.paginationLoadableTransactionItem
        // Stops duplicate calls while a request is in flight and after a short page, since
        // hasMorePages turns false once a page returns fewer items than the limit.
        if (paged.isLoading || !paged.hasMorePages) return
        applyState { copy(paginationLoadableTransactionItem = paged.toLoading()) }
        launch {
            runCatching {
                // paged is the snapshot taken before loading, so its page and limit drive the
                // request: the first call asks for page 1 with limit 20.
                withContext(ioDispatcher()) { getBnplTransactions.execute(paged.page, paged.limit) }
            }.onSuccess { page ->
                val transactions = currentState.transactions + page
                // Regrouping the whole list, not just the new page, merges a month split across
                // two pages into one item; groupBy keeps months in the order they first appear.
                val items = transactions.groupBy { bnplResources.monthTitle(it.date) }
                    .map { (month, monthTransactions) -> TransactionItem(month, monthTransactions) }
                // Example: a full page of 20 moves to page 2 and keeps loading enabled, while a
                // page of 7 sets hasMorePages false and ends the list.
                applyState {
                    copy(
                        transactions = transactions,
                        paginationLoadableTransactionItem = paged.toLoaded(
                            data = items,
                            newPage = paged.page + 1,
                            newTotal = page.size,
                            hasMorePages = page.size >= paged.limit
                        )
                    )
                }
            }.onFailure { throwable ->
                applyState {
                    copy(paginationLoadableTransactionItem = paged.toFailed(throwable, errorParser.parse(throwable)))
                }
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
