/*
 * Koin definition that produces DeleteFCMTokenWorker.Enqueuer bound to the Android context held by
 * the scope.
 */
package app.di5

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import taxi.tap30.passenger.interactor.DeleteFCMTokenWorker

internal object DeleteFcmTokenWorkerFactoryDefinition :
    (Scope, ParametersHolder) -> DeleteFCMTokenWorker.Enqueuer {
    override fun invoke(directScope: Scope, args: ParametersHolder): DeleteFCMTokenWorker.Enqueuer {
        // androidContext() throws if Koin was started without an Android context.
        return DeleteFCMTokenWorker.Enqueuer(directScope.androidContext())
    }
}
