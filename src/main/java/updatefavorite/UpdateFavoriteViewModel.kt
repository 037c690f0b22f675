/*
 * Tracks one favorite-location update as a Resource in the view model's state. update sets
 * Loading, runs ChangeFavorite on the IO dispatcher, then stores Success with the result or Fail
 * with the parsed error. errorsShown and errorsCleared each reset that resource's errors.
 */
package updatefavorite

import app.flow.CoroutineDispatcherProvider
import app.errors2.DefaultErrorParser
import sms.clearErrors
import favorite.regular.ChangeFavorite
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import taxi.tap30.UpdateSmartLocation
import app.fenbenix.InitialStateViewModel

class UpdateFavoriteViewModel(
    private val changeFavorite: ChangeFavorite,
    private val errorParser: DefaultErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider) :
    InitialStateViewModel<UpdateFavoriteViewModel.State>(State(), coroutineDispatcherProvider) {

    fun errorsShown() {
        applyState {
            // The resource is passed through clearErrors rather than replaced, leaving what it
            // keeps after clearing to that extension.
            copy(updatingFavorite = updatingFavorite.clearErrors())
        }
    }

    /**
     * Does exactly what errorsShown does.
     */
    fun errorsCleared() {
        applyState {
            copy(updatingFavorite = updatingFavorite.clearErrors())
        }
    }

    /**
     * IdleState by default, so no update counts as running until update is called.
     */
    data class State(val updatingFavorite: Resource<Unit> = IdleState)

    fun update(updateSmartLocation: UpdateSmartLocation) {
        // Ignore the request while an update is already in progress
        if (currentState.updatingFavorite is Loading) {
            return
        }

        launch {
            // Loading marks an update as running. The check above reads it to drop repeat calls
            // until this coroutine sets Fail or Success.
            applyState { copy(updatingFavorite = Loading) }

            // runCatching turns any exception from execute into Fail instead of letting it leave
            // the coroutine.
            kotlin.runCatching {
                withContext(ioDispatcher()) {
                    // The launched coroutine's own scope is handed to execute.
                    changeFavorite.execute(updateSmartLocation, this@launch)
                }
            }
                .onFailure { e ->
                    applyState { copy(updatingFavorite = Fail(e, errorParser.parse(e))) }
                }
                .onSuccess { result ->
                    applyState { copy(updatingFavorite = Success(result)) }
                }
        }
    }
}
