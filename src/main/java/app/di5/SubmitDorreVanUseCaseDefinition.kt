/*
 * Builds SubmitDorreVanUseCase from two scope lookups, each typed by the matching constructor
 * parameter; the parameters holder goes unused.
 */
package app.di5

import org.koin.core.scope.Scope
import ride.SubmitDorreVanUseCase
import org.koin.core.parameter.ParametersHolder

object SubmitDorreVanUseCaseDefinition : Function2<Scope, ParametersHolder, SubmitDorreVanUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): SubmitDorreVanUseCase {
        return SubmitDorreVanUseCase(scope.get(), scope.get())
    }
}
