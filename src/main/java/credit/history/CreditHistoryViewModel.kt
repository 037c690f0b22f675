/*
 * Keeps paged credit history in state and exposes it as a flow of list items, which stays empty
 * until data arrives. Loading starts at construction. Both loadCreditHistory and loadMore pass the
 * current paged resource to executePaginateable and write each result back into state.
 */
package credit.history

import android.content.Context
import app.data.util.executePaginateable
import app.flow.CoroutineDispatcherProvider
import app.flow.map
import app.state.ItemsState
import app.state.PagedResource
import app.state.PagedResourceRequest
import app.fenbenix.StatefulFlowViewModel
import taxi.tap30.passenger.domain.entity.CreditHistory

class CreditHistoryViewModel(
    private val historyType: String? = null,
    private val getCreditHistory: CreditHistoryUseCase,
    context: Context,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<CreditHistoryViewModel.State>(State(), coroutineDispatcherProvider) {

    data class State(val creditHistory: PagedResource<List<CreditHistory>?> = PagedResourceRequest(1, 20))

    /**
     * The context is only a constructor parameter, not a property, so this lambda captures it for
     * date formatting.
     */
    val creditHistoryItems = stateFlow()
            .map { state -> ItemsState(state.creditHistory.data?.toUiData(context).orEmpty()) }

    init {
        loadCreditHistory()
    }

    fun loadCreditHistory() {
        executePaginateable(
            currentState.creditHistory,
            { _, _ ->
                // The page is read from the current state, not from the lambda arguments
                runCatching { getCreditHistory.execute(currentState.creditHistory.page, historyType) }
            },
            onAction = { history ->
                applyState { copy(creditHistory = history) }
            }
        )
    }

    fun loadMore() {
        loadCreditHistory()
    }

    companion object {

        const val ProfitHistoryType = "MONTHLY_PROFIT"
    }
}
