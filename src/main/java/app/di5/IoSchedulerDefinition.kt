package app.di5

import app.api.errors.AuthProvider
import org.koin.core.scope.Scope
import vi.j0_2
import xj.a_2

internal object IoSchedulerDefinition : (Scope, fp.a_2) -> AuthProvider {
    /**
     * This is computed on each read, so io() runs every time the lambda is called.
     */
    val ioScheduler: j0_2
        get() = a_2.io()

    // Hands out the io scheduler each time it is asked for
    override fun invoke(scope: Scope, parametersHolder: fp.a_2): AuthProvider {
        return AuthProvider { ioScheduler }
    }
}
