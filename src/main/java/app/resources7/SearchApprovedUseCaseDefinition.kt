/*
 * Provides SearchApprovedUseCase with one constructor argument resolved from the scope by type.
 * The explicit return type keys the binding to SearchApprovedUseCase itself.
 */
package app.resources7

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.search.domain.SearchApprovedUseCase

internal object SearchApprovedUseCaseDefinition : Function2<Scope, ParametersHolder, SearchApprovedUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): SearchApprovedUseCase = SearchApprovedUseCase(scope.get())
}
