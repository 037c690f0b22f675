/*
 * Creates a new AppStateProviderImpl and takes nothing from the scope or parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import appstate.AppStateProvider
import appstate.AppStateProviderImpl

/**
 * Consumers resolve it by the AppStateProvider type, not by the implementation class.
 */
val SingleAppStateProviderDefinition: Function2<Scope, ParametersHolder, AppStateProvider> =
    { _: Scope, _: ParametersHolder ->
        AppStateProviderImpl()

    }
