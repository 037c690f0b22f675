/*
 * Loads the details of one inbox message when the view model is created and exposes the outcome in
 * State as a Resource, which moves from IdleState to Loading and then to Success or Fail. The
 * fetch runs on the IO dispatcher inside runCatching, and the result is applied back to state
 * afterward. retry runs the same load again.
 */
package feature.inbox.viewmodel

import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import app.inbox.usecase.GetInboxMessageDetails
import app.state.Loading
import app.state.IdleState
import app.state.Fail
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.feature.inbox.InboxMessageDetail

class InboxDetailsViewModel(
    private val messageId: String,
    private val getInboxMessageDetails: GetInboxMessageDetails,
    private val errorParser: DefaultErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<InboxDetailsViewModel.State>(
    initialState = State(),
    dispatcherProvider = coroutineDispatcherProvider
) {

    init {
        // The fetch begins at construction. messageId is fixed, so every later call reloads the
        // same message.
        loadDetails()
    }

    fun loadDetails() {
        // Loading marks a load in progress, so a call made while one is running returns without
        // starting a second request.
        if (currentState.messages is Loading) return

        launch {
            applyState { copy(messages = Loading) }

            val result = withContext(ioDispatcher()) {
                // A thrown error becomes Fail below instead of leaving the state stuck at
                // Loading.
                runCatching { getInboxMessageDetails.getDetails(messageId) }
            }

            result.fold(
                onSuccess = { listing ->
                    applyState { copy(messages = Success(listing)) }
                },
                onFailure = { ex ->
                    ex.printStackTrace()
                    applyState { copy(messages = Fail(ex, errorParser.parse(ex))) }
                }
            )
        }
    }

    /**
     * retry passes through the same Loading guard, so it does nothing while a load is still
     * running.
     */
    fun retry() = loadDetails()

    data class State(
        val messages: Resource<InboxMessageDetail> = IdleState
    )
}
