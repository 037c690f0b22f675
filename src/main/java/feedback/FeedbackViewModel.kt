/*
 * Tracks the state of a feedback send. A call sets the state to Loading, sends the feedback on the
 * IO dispatcher, and then ends in Success or Fail.
 */
package feedback

import app.flow.CoroutineDispatcherProvider
import app.state.Fail
import app.state.IdleState
import app.state.Loading
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.api.SuggestionFeedback

class FeedbackViewModel(
    private val sendFeedback: FeedbackSender,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<FeedbackViewModel.State>(
    initialState = State(
        feedbackState = IdleState
    ),
    dispatcherProvider = coroutineDispatcherProvider
) {

    fun feedbackOccurs(suggestionFeedback: SuggestionFeedback) {

        // Set before launching, so observers see Loading while the send is still pending.
        applyState { copy(feedbackState = Loading) }
        launch {
            // Send on the IO dispatcher, then publish the outcome as state
            withContext(ioDispatcher()) {
                // runCatching turns any error thrown by the sender into Fail state, so a failed
                // send does not crash the coroutine.
                kotlin.runCatching {
                    sendFeedback.send(suggestionFeedback)
                }.fold(
                    onSuccess = { applyState { copy(feedbackState = Success(Unit)) } },
                    onFailure = { error -> applyState { copy(feedbackState = Fail(error)) } }
                )
            }
        }

    }


    /**
     * feedbackState starts as Idle and holds the outcome of the most recent send.
     */
    data class State(val feedbackState: Resource<Unit>)

}
