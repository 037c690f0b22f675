/*
 * Keeps a paged list of credit history items in view state and fetches one page at a time,
 * starting on construction and again on scroll. Each load marks the list loading, calls the
 * transactions use case on the IO dispatcher with the current page and limit, then stores either a
 * parsed failure or the appended items with the page advanced.
 */
package app.credit.history

import app.flow.CoroutineDispatcherProvider
import app.errors2.ErrorParser
import app.update.PagedResult
import app.update.PagedResultImpl
import app.update.hasMorePages
import app.update.toFailed
import app.update.toLoaded
import app.update.toLoading
import app.util.StateViewModel
import credit2.CreditHistory
import credit2.CreditHistoryItem
import credit2.GetCreditTransactionsUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreditHistoryViewModel(
    private val getTransactions: GetCreditTransactionsUseCase,
    private val errorParser: ErrorParser,
    dispatcherProvider: CoroutineDispatcherProvider,
) : StateViewModel<CreditHistoryViewModel.State>(State(), dispatcherProvider) {
    data class State(
        val creditHistoryList: PagedResult<List<CreditHistoryItem>> = PagedResultImpl(1, 10),
    )

    init {
        loadCreditHistory()
    }

    fun loadCreditHistory() {
        // Returns without launching anything once the paged result reports no further pages.
        if (!currentState.creditHistoryList.hasMorePages()) return

        launch {
            applyState {
                copy(creditHistoryList = creditHistoryList.toLoading())
            }

            // runCatching turns an exception thrown by the use case into a failure result handled
            // below.
            val result = runCatching {
                withContext(ioDispatcher()) {
                    getTransactions(
                        page = currentState.creditHistoryList.page,
                        limit = currentState.creditHistoryList.limit,
                    )
                }
            }

            result.onFailure { exception ->
                applyState {
                    copy(creditHistoryList = creditHistoryList.toFailed(exception, errorParser.parse(exception)))
                }
            }

            result.onSuccess { response: CreditHistory ->
                applyState {
                    // New items go after those already held, so earlier pages stay in the list.
                    val currentList = buildList {
                        addAll(creditHistoryList.data ?: emptyList())
                        addAll(response.creditHistories)
                    }
                    // With a limit of 10, a 10-item response moves page 1 to 2 and keeps
                    // hasNextPage true, while a 7-item response sets it false.
                    copy(
                        creditHistoryList = creditHistoryList.toLoaded(
                            data = currentList,
                            page = creditHistoryList.page + 1,
                            count = response.creditHistories.size,
                            // A full page means more items may follow
                            hasNextPage = response.creditHistories.size >= currentState.creditHistoryList.limit,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Scrolling requests the next page through the same guarded load.
     */
    fun pageScrolled() {
        loadCreditHistory()
    }
}
