/*
 * Writes LOGGED_IN to the status store when the injected check returns true, and LOGGED_OUT
 * otherwise; repeated calls just rewrite the current result.
 */
package app.authentication

import app.plate.model.LogoutUseCase
import authentication.data.AuthStatus
import authentication.data.AuthStatusRepository

internal class UpdateAuthenticationStatus(
    private val isUserAuthenticated: LogoutUseCase,
    private val authenticationStatusDataStore: AuthStatusRepository,
) {
    fun execute() {
        if (isUserAuthenticated()) {
            authenticationStatusDataStore.updateAuthStatus(AuthStatus.LOGGED_IN)
        } else {
            authenticationStatusDataStore.updateAuthStatus(AuthStatus.LOGGED_OUT)
        }
    }
}
