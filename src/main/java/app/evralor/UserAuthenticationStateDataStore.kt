package app.evralor

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the user is signed in, as a flow that starts signed out.
 */
class UserAuthenticationStateDataStore {
    private val authenticated = MutableStateFlow(false)

    fun isUserAuthenticated(): StateFlow<Boolean> = authenticated

    fun updateState(isAuthenticated: Boolean) {
        authenticated.value = isAuthenticated
    }
}
