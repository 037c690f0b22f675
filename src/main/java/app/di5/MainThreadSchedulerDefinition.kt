package app.di5

import app.api.errors.AuthTokenStore
import org.koin.core.scope.Scope
import vi.j0_2
import xi.a_2

internal object MainThreadSchedulerDefinition : (Scope, fp.a_2) -> AuthTokenStore {
    /**
     * This is a getter, not a stored field, so mainThread() runs again on every read, including
     * each lambda call.
     */
    val mainThreadScheduler: j0_2
        get() = a_2.mainThread()

    // Hands out the main-thread scheduler each time it is asked for
    override fun invoke(scope: Scope, parametersHolder: fp.a_2): AuthTokenStore {
        return AuthTokenStore { mainThreadScheduler }
    }

}
