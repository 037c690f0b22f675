/*
 * Builds AppVersionUseCase for Koin from three dependencies taken from the scope.
 */
package app.di5

import app.api.errors.AuthProvider
import app.version.AppVersionUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object AppVersionUseCaseDefinition : Function2<Scope, ParametersHolder, AppVersionUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): AppVersionUseCase {
        // The first argument is requested as AuthProvider. The other two are inferred from the
        // constructor's parameter types, so each type must be registered.
        return AppVersionUseCase(
            scope.get<AuthProvider>(),
            scope.get(),
            scope.get()
        )
    }
}
