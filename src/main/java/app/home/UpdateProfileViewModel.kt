/*
 * Keeps profile-screen state: the stored user, read once at construction, and the status of a
 * registration request. registerUserInformation sets the status to in flight, calls the use case
 * on the IO dispatcher, then either records and saves the returned user or records the failure
 * with a parsed message.
 */
package app.home

import app.flow.CoroutineDispatcherProvider
import app.errors2.ErrorParser
import app.plate.model.AuthUseCases
import app.plate.model.GetUser
import app.plate.model.SaveUser
import app.plate.model.User2 as User
import app.update.Async
import app.update.InFlight
import app.update.Failed
import app.update.Loaded
import app.update.Uninitialized
import app.util.StateViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdateProfileViewModel(
    private val registerUser: AuthUseCases,
    private val saveUser: SaveUser,
    private val getUser: GetUser,
    private val errorParser: ErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StateViewModel<UpdateProfileViewModel.State>(
    State(),
    coroutineDispatcherProvider
) {

    init {
        loadUser()
    }

    fun loadUser() {
        applyState { copy(user = getUser()) }
    }

    fun registerUserInformation(firstname: String, lastName: String) {
        launch {
            applyState { copy(registerStatus = InFlight) }
            runCatching {
                // Only the use-case call moves to the IO dispatcher, while the state updates
                // around it run on the coroutine's own dispatcher.
                withContext(ioDispatcher()){ registerUser(firstname, lastName) }
            }
                .onSuccess { user ->
                    applyState { copy(registerStatus = Loaded(user)) }
                    // The user is persisted after the state already shows Loaded, and this call
                    // sits outside runCatching, so its errors never become a Failed status.
                    saveUser(user)
                }
                .onFailure { throwable ->
                    applyState {
                        // The raw throwable and its parsed form are both kept in the state.
                        copy(registerStatus = Failed(throwable, errorParser.parse(throwable)))
                    }
                }
        }
    }

    data class State(
        val registerStatus: Async<User> = Uninitialized,
        val user: User? = null
    )

}
