package app.resources7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import peyk.sender.GetOriginSuggestions
import app.executor.AppServiceTypeProvider
import suggestion.SuggestionService

/**
 * Builds GetOriginSuggestions from SuggestionService and AppServiceTypeProvider. Both must
 * be registered, and each call yields a new use case.
 */
object GetOriginSuggestionsDefinition : Function2<Scope, ParametersHolder, GetOriginSuggestions> {
    override fun invoke(
      scope: Scope,
      parametersHolder: ParametersHolder
    ): GetOriginSuggestions {
      return GetOriginSuggestions(
        smartLocationRepository = scope.get<SuggestionService>(),
        getApplicationServiceTypeUseCase = scope.get<AppServiceTypeProvider>(),
      )
    }
  }
