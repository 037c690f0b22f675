/*
 * Builds GetOriginLormeTroUseCase from the module notification data store and the application
 * service type use case, both taken from the scope by type.
 */
package app.resources7

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import lormetro.GetOriginLormeTroUseCase

internal object GetOriginLormeTroUseCaseDefinition  : Function2<Scope, ParametersHolder, GetOriginLormeTroUseCase> {
        override fun invoke(
            scope: Scope,
            parametersHolder: ParametersHolder
        ) = GetOriginLormeTroUseCase(
            moduleNotificationDataStore = scope.get(),
            getApplicationServiceTypeUseCase = scope.get(),
        )
    }
