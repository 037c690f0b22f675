/*
 * Exposes the stored user as state, read once when the view model is created and again on each
 * loadUser call.
 */
package app.home

import app.flow.CoroutineDispatcherProvider
import app.plate.model.GetUser
import app.plate.model.User2 as User
import app.util.StateViewModel

class UserViewModel(
    private val getUser: GetUser,
    coroutineDispatcher: CoroutineDispatcherProvider,
) : StateViewModel<UserViewModel.State>(
    State(),
    coroutineDispatcher
) {

    init {
        loadUser()
    }

    fun loadUser() {
        // The user is read before applyState, so the copy lambda only assigns it.
        val user = getUser()
        applyState { copy(user = user) }
    }

    data class State(
        val user: User? = null
    )
}
