package app.di5

import app.resources7.SmartLocationRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import suggestion.SuggestionService

/**
 * Registered under SuggestionService, so lookups must request that type, not
 * SmartLocationRepositoryImpl.
 */
object LocationRepositoryDefinition : Function2<Scope, ParametersHolder, SuggestionService> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): SuggestionService = SmartLocationRepositoryImpl(scope.get())
}
