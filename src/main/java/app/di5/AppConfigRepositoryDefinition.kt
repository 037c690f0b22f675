/*
 * Koin definition exposing a new AppConfigRepositoryImpl as AppConfigRepository; it reads nothing
 * from the scope or the passed parameters.
 */
package app.di5

import app.config.AppConfigRepository
import appconfig.AppConfigRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AppConfigRepositoryDefinition : (Scope, ParametersHolder) -> AppConfigRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppConfigRepository =
        AppConfigRepositoryImpl()
}
