/*
 * Loads tickets one page at a time into a paged state and reports failures both as a one-time
 * error message and as a failed state. getTickets ignores calls while a fetch is running, marks
 * the state as loading, and fetches the current page on the IO dispatcher. On success it appends
 * the tickets and moves to the next page; on failure it sends the parsed error. onCreate starts
 * the first fetch.
 */
package app.ticket.messages

import androidx.lifecycle.LiveData
import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import app.state.PagedResource
import app.state.PagedResourceRequest
import app.state.toFailed
import app.state.toLoaded
import app.state.toLoading
import app.fenbenix.InitialStateViewModel
import app.ticket.TicketListProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sms.SingleLiveEvent
import taxi.tap30.passenger.domain.entity.Ticket

class TicketMessagesViewModel(
    private val getTickets: TicketListProvider,
    private val errorParser: DefaultErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<TicketMessagesViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * Next page to request, starting at 1; it only goes up after a successful fetch, so a failed
     * page is requested again next time.
     */
    private var page = 1
    /**
     * True while a fetch is running, so repeated calls do nothing until the finally block clears
     * it.
     */
    private var fetching = false
    private val ticketErrorsEvent: SingleLiveEvent<String> = SingleLiveEvent()
    val ticketErrors: LiveData<String>
        get() = ticketErrorsEvent

    /*
    * when network exception occurs the page request dose not increase.*/
    fun getTickets() {
        if (fetching) return
        fetching = true
        // Clears the last error so observers don't see an old message again.
        ticketErrorsEvent.value = null
        applyState {
            it.copy(messages = currentState.messages.toLoading())
        }
        launch {
            try {
                val result =
                    withContext(ioDispatcher()) {
                        runCatching { getTickets.getTickets(page) }
                    }
                result
                    .onSuccess { tickets ->
                        // increase the page counter in case that the call was successful.
                        page++
                        applyState {
                            // The new tickets are added to the ones already loaded; more pages are
                            // assumed only when a full page came back, so 10 tickets means keep
                            // paging and 7 means the end.
                            it.copy(
                                messages =
                                    currentState.messages.toLoaded(
                                        (currentState.messages.data.orEmpty() + tickets),
                                        page,
                                        tickets.size,
                                        tickets.size == PAGER_SIZE
                                    )
                            )
                        }
                    }
                result.onFailure { error ->
                    error.printStackTrace()
                    // Switches to the UI dispatcher because LiveData's value setter must run on
                    // the main thread.
                    withContext(uiDispatcher()) {
                        ticketErrorsEvent.value = errorParser.parse(error)
                    }
                    applyState {
                        it.copy(
                            messages =
                                currentState.messages.toFailed(error, errorParser.parse(error))
                        )
                    }
                }
            } finally {
                // Runs even if the coroutine is cancelled, so later calls are not blocked forever.
                fetching = false
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        getTickets()
    }

    data class State(
        val messages: PagedResource<List<Ticket>> = PagedResourceRequest(1, PAGER_SIZE)
    )

    companion object {
        private const val PAGER_SIZE = 10
    }
}
