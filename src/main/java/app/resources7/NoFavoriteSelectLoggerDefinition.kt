/*
 * Builds a NoFavoriteSelectLogger for Koin, giving it the default GetCurrentUserId binding as
 * getUserIdUseCase.
 */
package app.resources7

import app.usecase.GetCurrentUserId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import superapp.NoFavoriteSelectLogger

object NoFavoriteSelectLoggerDefinition : Function2<Scope, ParametersHolder, NoFavoriteSelectLogger> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NoFavoriteSelectLogger {
        // Resolution fails if GetCurrentUserId has no unqualified binding.
        return NoFavoriteSelectLogger(
            getUserIdUseCase = scope.get(GetCurrentUserId::class, null, null)
        )
    }
}
