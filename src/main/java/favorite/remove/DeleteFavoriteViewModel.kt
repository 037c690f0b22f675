/*
 * Drives the removal of one favorite, fixed by the id given at construction, through a Resource
 * state that moves from IdleState to Loading and then to Success or Fail. removeConfirmed runs the
 * use case on the IO dispatcher and records its outcome in that state, and errorsShown clears
 * errors from it once the UI has shown them.
 */
package favorite.remove

import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import app.favorite4.RemoveFavoriteUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sms.clearErrors

class DeleteFavoriteViewModel(
    private val favoriteId: Int,
    private val removeFavorite: RemoveFavoriteUseCase<Int>,
    private val errorParser: DefaultErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : InitialStateViewModel<DeleteFavoriteViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * Lets the UI acknowledge a displayed failure; clearErrors decides what remains of the
     * resource.
     */
    fun errorsShown() = applyState { copy(removingFavorite = removingFavorite.clearErrors()) }

    fun removeConfirmed() {
        // Loading marks a removal already in progress, so a repeated confirm is ignored instead
        // of sending a second request.
        if (currentState.removingFavorite is Loading) return
        launch {
            applyState { copy(removingFavorite = Loading) }
            runCatching {
                // The use case runs on the IO dispatcher and also gets the launching coroutine as
                // its scope argument.
                withContext(ioDispatcher()) {
                    removeFavorite.execute(favoriteId, this@launch)
                }
            }
                .fold(
                    onSuccess = {
                        applyState { copy(removingFavorite = Success(Unit)) }
                    },
                    onFailure = { e ->
                        applyState {
                            // The raw throwable is kept next to the parser's result, so both are
                            // available to the UI.
                            copy(
                                removingFavorite = Fail(e, errorParser.parse(e))
                            )
                        }
                    }
                )
        }
    }

    /**
     * Starts as IdleState, so no removal is shown until one is confirmed.
     */
    data class State(
        val removingFavorite: Resource<Unit> = IdleState
    )
}
