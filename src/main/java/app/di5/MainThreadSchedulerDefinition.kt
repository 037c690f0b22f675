/*
 * Supplies an AuthTokenStore whose single function hands back the Android main-thread scheduler.
 */
package app.di5

import app.api.errors.AuthTokenStore
import org.koin.core.scope.Scope
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.parameter.ParametersHolder

internal object MainThreadSchedulerDefinition : (Scope, ParametersHolder) -> AuthTokenStore {
    /**
     * This is a getter rather than a stored value, so AndroidSchedulers.mainThread() is called on
     * every read.
     */
    val mainThreadScheduler: Scheduler
        get() = AndroidSchedulers.mainThread()

    // Hands out the main-thread scheduler each time it is asked for
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AuthTokenStore {
        // The lambda reads mainThreadScheduler each time it is invoked, not once when this store
        // is created.
        return AuthTokenStore { mainThreadScheduler }
    }

}
