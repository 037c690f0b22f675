package app.resources7

import flow.action.IntercityCitySearchClickLogger
import ip.Scope
import parameters.ParametersHolder

internal object ServiceFactoryDefinition : Function2<Scope, ParametersHolder, IntercityCitySearchClickLogger> {
        /**
         * Only a current-user-id source is needed from the scope. Parameters are unused.
         */
        override fun invoke(
            scope: Scope,
            parametersHolder: ParametersHolder
        ) = IntercityCitySearchClickLogger(
            getCurrentUserId = scope.get(),
        )
    }
