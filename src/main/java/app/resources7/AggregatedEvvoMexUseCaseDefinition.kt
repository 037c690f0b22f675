/*
 * Supplies an AggregatedEvvoMexUseCase whose three constructor arguments are resolved in order
 * from the Koin scope, each by the type of its parameter.
 */
package app.resources7

import app.ride.request.AggregatedEvvoMexUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object AggregatedEvvoMexUseCaseDefinition : Function2<Scope, ParametersHolder, AggregatedEvvoMexUseCase> {
        override fun invoke(
            scope: Scope,
            parametersHolder: ParametersHolder
        ) = AggregatedEvvoMexUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
