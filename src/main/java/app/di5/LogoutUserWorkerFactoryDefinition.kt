/*
 * Koin definition that produces LogoutUserWorker.Enqueuer bound to the scope's Android context,
 * built the same way as the FCM token worker enqueuer.
 */
package app.di5

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import taxi.tap30.passenger.interactor.LogoutUserWorker

internal object LogoutUserWorkerFactoryDefinition : (Scope, ParametersHolder) -> LogoutUserWorker.Enqueuer {
    override fun invoke(directScope: Scope, args: ParametersHolder): LogoutUserWorker.Enqueuer {
        // This throws if Koin has no Android context registered.
        return LogoutUserWorker.Enqueuer(directScope.androidContext())
    }
}
