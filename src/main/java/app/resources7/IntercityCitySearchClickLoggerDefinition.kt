/*
 * Creates IntercityCitySearchClickLogger with the user ID use case from the scope, the same single
 * dependency that TwoTapRideSelectLoggerDefinition injects.
 */
package app.resources7

import flow.action.IntercityCitySearchClickLogger
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object IntercityCitySearchClickLoggerDefinition : Function2<Scope, ParametersHolder, IntercityCitySearchClickLogger> {
        override fun invoke(
            scope: Scope,
            parametersHolder: ParametersHolder
        ) = IntercityCitySearchClickLogger(
            getUserIdUseCase = scope.get(),
        )
    }
