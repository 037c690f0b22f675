package app.di5

import app.api.errors.AuthProvider
import org.koin.core.scope.Scope
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import org.koin.core.parameter.ParametersHolder

internal object IoSchedulerDefinition : (Scope, ParametersHolder) -> AuthProvider {
    /**
     * This is computed on each read, so io() runs every time the lambda is called.
     */
    val ioScheduler: Scheduler
        get() = Schedulers.io()

    // Hands out the io scheduler each time it is asked for
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AuthProvider {
        return AuthProvider { ioScheduler }
    }
}
