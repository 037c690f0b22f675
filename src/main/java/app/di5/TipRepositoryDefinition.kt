/*
 * Creates TipRepositoryImp as TipRepository, with its api resolved from the Koin scope; that type
 * must be bound.
 */
package app.di5

import app.ride.tip.TipRepository
import app.ride.tip.TipRepositoryImp
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TipRepositoryDefinition : (Scope, ParametersHolder) -> TipRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        TipRepositoryImp(
            api = scope.get()
        )
}
