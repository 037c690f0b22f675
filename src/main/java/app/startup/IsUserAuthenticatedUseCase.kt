package app.startup

import app.evralor.UserAuthenticationStateDataStore
import xm.r0_2

class IsUserAuthenticatedUseCase(
    private val userAuthenticationStateDataStore: UserAuthenticationStateDataStore
) {
    /**
     * Returns the data store's r0_2 as is, without reading or transforming it.
     */
    operator fun invoke(): r0_2<Boolean> = userAuthenticationStateDataStore.isUserAuthenticated()
}
