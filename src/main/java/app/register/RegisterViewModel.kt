/*
 * Registers a user by first and last name and exposes the outcome as an Async state.
 * registerUserInformation sets InFlight and runs the use case on the IO dispatcher. On success it
 * publishes Loaded with the user and then saves that user; on error it publishes Failed with the
 * throwable and its parsed error.
 */
package app.register

import app.flow.CoroutineDispatcherProvider
import app.errors2.ErrorParser
import app.plate.model.AuthUseCases
import app.plate.model.SaveUser
import app.plate.model.User2
import app.update.Async
import app.update.InFlight
import app.update.Failed
import app.update.Loaded
import app.update.Uninitialized
import app.util.StateViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RegisterViewModel(
    private val registerUser: AuthUseCases,
    private val saveUserImpl: SaveUser,
    private val errorParser: ErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StateViewModel<RegisterViewModel.State>(
    RegisterViewModel.State(),
    coroutineDispatcherProvider
) {

    fun registerUserInformation(firstname: String, lastName: String) {
        launch {
            applyState { copy(registerStatus = InFlight) }
            // runCatching turns any exception from the use case into the Failed state instead of
            // ending the coroutine with it.
            runCatching {
                withContext(ioDispatcher()) {
                    registerUser(firstname, lastName)
                }
            }.onSuccess { user ->
                applyState { copy(registerStatus = Loaded(user)) }
                // Saving runs only after the Loaded state has already been published.
                saveUserImpl(user)
            }.onFailure { throwable ->
                applyState { copy(registerStatus = Failed(throwable, errorParser.parse(throwable))) }
            }
        }
    }

    /**
     * The status stays Uninitialized until the first registration attempt.
     */
    data class State(
        val registerStatus: Async<User2> = Uninitialized,
    )
}
