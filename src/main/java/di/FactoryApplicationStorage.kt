package di

import gateway.ApplicationStorage
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Returns an ApplicationWrapper over the scope's Android Application, exposed as
 * ApplicationStorage.
 */
internal object FactoryApplicationStorage : Function2<Scope, ParametersHolder, ApplicationStorage> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ApplicationStorage =
        application.ApplicationWrapper(
            application = p1.androidApplication()
        )
}
