package app.startup

import app.evralor.UserAuthenticationStateDataStore
import kotlinx.coroutines.flow.StateFlow

class IsUserAuthenticatedUseCase(
    private val userAuthenticationStateDataStore: UserAuthenticationStateDataStore
) {
    /**
     * Returns the data store's StateFlow as is, without reading or transforming it.
     */
    operator fun invoke(): StateFlow<Boolean> = userAuthenticationStateDataStore.isUserAuthenticated()
}
