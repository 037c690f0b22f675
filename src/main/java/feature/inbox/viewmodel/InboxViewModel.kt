/*
 * Keeps the inbox messages as a Resource in the view model state, and construction starts the
 * first load. Each refresh cancels the previous collection, shows Loading, then collects the
 * messages flow on the IO dispatcher, turning each emitted list into Success and any error into
 * Fail with a parsed message.
 */
package feature.inbox.viewmodel

import app.errors2.ErrorParser
import app.flow.CoroutineDispatcherProvider
import app.inbox.usecase.GetInboxMessages
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import taxi.tap30.passenger.feature.inbox.InboxMessage

class InboxViewModel(
    private val getInboxMessages: GetInboxMessages,
    private val errorMessageHandler: ErrorParser,
    dispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<InboxViewModel.State>(
    initialState = State(),
    dispatcherProvider = dispatcherProvider
) {
    private var loading: Job? = null

    init {
        refresh()
    }

    /**
     * Loads the inbox again; the list then follows the messages the user opens.
     */
    fun refresh() {
        // Cancelling first stops an older collection from overwriting the new state.
        loading?.cancel()
        applyState { copy(messages = Loading) }
        loading = launch {
            getInboxMessages.getInbox()
                .flowOn(ioDispatcher())
                .catch { ex -> applyState { copy(messages = Fail(ex, errorMessageHandler.parse(ex))) } }
                .collect { list -> applyState { copy(messages = Success(list)) } }
        }
    }

    data class State(
        val messages: Resource<List<InboxMessage>> = IdleState
    ) {
        /**
         * Unread messages are counted only from a Success; Idle, Loading and Fail all give 0.
         */
        fun unreadCount(): Int = (messages as? Success)?.data?.count { !it.seen } ?: 0
    }
}
