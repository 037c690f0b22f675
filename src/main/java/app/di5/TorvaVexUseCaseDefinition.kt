/*
 * Constructs TorvaVexUseCase from four dependencies, each resolved from the Koin scope by the type
 * of its constructor parameter; parameters go unused.
 */
package app.di5

import org.koin.core.scope.Scope
import ride.TorvaVexUseCase
import org.koin.core.parameter.ParametersHolder

object TorvaVexUseCaseDefinition : Function2<Scope, ParametersHolder, TorvaVexUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): TorvaVexUseCase {
        return TorvaVexUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
