package app.di3

import app.util.DispatcherProviders
import app.flow.CoroutineDispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Ignores both the scope and the parameters and returns whatever DispatcherProviders
 * supplies.
 */
internal val CoroutineDispatcherProviderDefinition: Function2<Scope, ParametersHolder, CoroutineDispatcherProvider> =
    lambda@{ _, _ ->
        DispatcherProviders.coroutineDispatcherProvider()
    }
