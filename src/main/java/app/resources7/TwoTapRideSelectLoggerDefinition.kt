/*
 * Creates TwoTapRideSelectLogger with the user ID use case resolved from the scope and ignores any
 * parameters passed at resolution time.
 */
package app.resources7

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import superapp.TwoTapRideSelectLogger

internal object TwoTapRideSelectLoggerDefinition : Function2<Scope, ParametersHolder, TwoTapRideSelectLogger> {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
            TwoTapRideSelectLogger(getUserIdUseCase = scope.get())
    }
