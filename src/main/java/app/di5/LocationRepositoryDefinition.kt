package app.di5

import app.resources7.SmartLocationRepositoryImp
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import suggestion.SuggestionService

/**
 * Registered under SuggestionService, so lookups must request that type, not
 * SmartLocationRepositoryImp.
 */
object LocationRepositoryDefinition : Function2<Scope, ParametersHolder, SuggestionService> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): SuggestionService = SmartLocationRepositoryImp(scope.get())
}
