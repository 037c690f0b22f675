/*
 * Drives a paged order list. It fetches pages through getOrders and appends them to the
 * PaginationLoadable in State, and each poll timer emission fetches the latest loaded page again.
 * loadNextPage and refreshLatestPage both store their coroutine in loadJob and both return early
 * while the loadable reports loading. reloadOrderList cancels that job and resets State before
 * loading again. requestOpenOrder only records the chosen order in State.
 */
package app.orders.ui

import app.flow.CoroutineDispatcherProvider
import app.errors2.ErrorParser
import app.order.GetOrdersUseCase
import app.order.Order
import app.order.PollTimerFlow
import app.update.PageLoadable
import app.update.PaginationLoadable
import app.update.hasMorePages
import app.update.isLoading
import app.update.toFailed
import app.update.toLoaded
import app.update.toLoading
import app.util.StateViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class OrderListViewModel(
    private val getOrders: GetOrdersUseCase,
    private val errorParser: ErrorParser,
    private val pollTimerEvent: PollTimerFlow,
    dispatcherProvider: CoroutineDispatcherProvider
) : StateViewModel<OrderListViewModel.State>(State(), dispatcherProvider) {

    /**
     * Holds the most recent page fetch so that reloadOrderList can cancel it. The polling
     * coroutine is not stored here.
     */
    private var loadJob: Job? = null

    init {
        loadNextPage()
        startPolling()
    }

    fun loadNextPage(pageSize: Int = 20) {
        if (!hasMorePages(currentState.paginationLoadableOrderItem)
            || isLoading(currentState.paginationLoadableOrderItem)
        ) {
            //No more pages or already loading
            return
        }

        loadJob = launch {

            applyState { it.copy(paginationLoadableOrderItem = it.paginationLoadableOrderItem.toLoading()) }

            // page is the next page to fetch. A successful load moves it up by one, so loading
            // page 1 leaves page at 2.
            val pageToLoad = currentState.paginationLoadableOrderItem.page

            // runCatching also catches cancellation, so ensureActive rethrows it when the job was
            // cancelled, and neither state update then runs.
            runCatching { getOrders(pageToLoad, pageSize) }.also { ensureActive() }
                .onFailure { err ->
                    applyState { it.copy(paginationLoadableOrderItem = it.paginationLoadableOrderItem.toFailed(err, errorParser.parse(err))) }
                }.onSuccess { newDataList ->
                    applyState { it.copy(paginationLoadableOrderItem = it.paginationLoadableOrderItem.toLoaded(
                        data = buildList {
                            // The new page goes after the items already held. A page shorter than
                            // pageSize sets hasNextPage to false, which stops further paging.
                            addAll(it.paginationLoadableOrderItem.data.orEmpty())
                            addAll(newDataList)
                        },
                        page = it.paginationLoadableOrderItem.page + 1,
                        count = newDataList.size,
                        hasNextPage = newDataList.size == pageSize,
                    )) }
                }
        }
    }

    fun refreshLatestPage(pageSize: Int = 20){
        if (isLoading(currentState.paginationLoadableOrderItem)) {
            return
        }

        loadJob = launch {
            applyState { it.copy(paginationLoadableOrderItem = it.paginationLoadableOrderItem.toLoading()) }

            //reload last page
            val pageToLoad = (currentState.paginationLoadableOrderItem.page - 1).coerceAtLeast(1)
            // Refetches the last loaded page, which is page minus one and at least 1. For example,
            // page 3 means pages 1 and 2 are loaded, so page 2 is fetched again.
            runCatching { getOrders(pageToLoad, pageSize) }.also { ensureActive() }
                .onFailure { err ->
                    applyState { it.copy(paginationLoadableOrderItem = it.paginationLoadableOrderItem.toFailed(err, errorParser.parse(err))) }
                }.onSuccess { newDataList ->
                    val elementsOnThisPageLoaded = (currentState.paginationLoadableOrderItem.page - 2) * pageSize
                    // page is unchanged unless nothing had loaded. From page 1, pageToLoad is 1
                    // and page becomes 2.
                    applyState { it.copy(paginationLoadableOrderItem = it.paginationLoadableOrderItem.toLoaded(
                        data = buildList {
                            // Keeps only the items before the refetched page. With page 3 and
                            // pageSize 20 that is (3-2)*20 = 20 items, and the fresh page replaces
                            // everything after them.
                            addAll(it.paginationLoadableOrderItem.data?.subList(0, elementsOnThisPageLoaded.coerceAtLeast(0)).orEmpty())
                            addAll(newDataList)
                        },
                        page = it.paginationLoadableOrderItem.page.coerceAtLeast(pageToLoad + 1),
                        count = 0,
                        hasNextPage = newDataList.size == pageSize,
                    )) }
                }
        }
    }

    fun startPolling(){
        launch {
            // Each emission calls refreshLatestPage, which does nothing while a load is running.
            pollTimerEvent().collect {
                //poll refresh last page
                refreshLatestPage()
            }
        }
    }

    fun pageScrolled(){
        loadNextPage()
    }

    fun reloadOrderList() {
        // A load still running would land on the new list.
        loadJob?.cancel()
        // Resets to the default State, so paging starts again from PageLoadable(1, 10).
        applyState { State() }
        loadNextPage()
    }

    fun requestOpenOrder(order: Order) {
        // The order stays in State until another request replaces it.
        applyState { it.copy(requestedOrderDetails = order) }
    }

    data class State(
        val paginationLoadableOrderItem: PaginationLoadable<List<Order>> = PageLoadable(1, 10),
        val requestedOrderDetails: Order? = null
    )
}
