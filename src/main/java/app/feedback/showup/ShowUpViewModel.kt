/*
 * Runs the show-up interactor once when the view model is created and again each time
 * showUpDismissed is called, keeping the outcome in a single-field State. Each run switches to the
 * IO dispatcher, waits for the interactor to finish, then sets showUpStateUpdate to Success.
 */
package app.feedback.showup

import app.util.DispatcherProviders.coroutineDispatcherProvider
import app.feedback.showup.usecase.ShowUpInteractor
import app.flow.CoroutineDispatcherProvider
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShowUpViewModel(
    private val updateShowUpState: ShowUpInteractor,
    dispatcherProvider: CoroutineDispatcherProvider = coroutineDispatcherProvider()
) : InitialStateViewModel<ShowUpViewModel.State>(
    initialState = State(),
    dispatcherProvider = dispatcherProvider
) {

    init {
        updateShowUpDismissState()
    }

    fun showUpDismissed() {
        updateShowUpDismissState()
    }

    private fun updateShowUpDismissState() {
        launch {
            withContext(ioDispatcher()) {
                updateShowUpState.execute()
                // This is reached only after execute returns, so Success means the interactor
                // finished; if execute throws, this state change does not happen.
                applyState { copy(showUpStateUpdate = Success(Unit)) }
            }
        }
    }

    /**
     * The value stays IdleState until the first run completes.
     */
    data class State(val showUpStateUpdate: Resource<Unit> = IdleState)
}
