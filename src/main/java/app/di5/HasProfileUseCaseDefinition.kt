/*
 * Constructs HasProfileUseCase with three dependencies fetched from the Koin scope by constructor
 * parameter type; call-site parameters are ignored.
 */
package app.di5

import app.session.HasProfileUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object HasProfileUseCaseDefinition : Function2<Scope, ParametersHolder, HasProfileUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): HasProfileUseCase {
        return HasProfileUseCase(scope.get(), scope.get(), scope.get())
    }
}
