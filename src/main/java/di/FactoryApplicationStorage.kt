/*
 * Builds an ApplicationStorage from the Android Application held by the Koin scope, in the shape
 * of a definition function that ignores its parameters.
 */
package di

import storage.ApplicationStorage
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Returns an ApplicationStorage over the scope's Android Application.
 */
internal object FactoryApplicationStorage : Function2<Scope, ParametersHolder, ApplicationStorage> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApplicationStorage =
        ApplicationStorage(
            application = scope.androidApplication()
        )
}
