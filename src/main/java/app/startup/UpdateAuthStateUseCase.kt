/*
 * Writes the given authentication flag straight to the data store, the same store type whose flow
 * IsUserAuthenticatedUseCase returns.
 */
package app.startup

import app.evralor.UserAuthenticationStateDataStore

class UpdateAuthStateUseCase(
    private val userAuthenticationStateDataStore: UserAuthenticationStateDataStore
) {
    operator fun invoke(authenticated: Boolean) {
        userAuthenticationStateDataStore.updateState(authenticated)
    }
}
