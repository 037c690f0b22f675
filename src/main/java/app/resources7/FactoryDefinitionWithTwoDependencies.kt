package app.resources7

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import peyk.sender.GetOriginSuggestionsUseCase
import app.executor.AppServiceTypeProvider
import suggestion.SuggestionService

/**
 * Builds GetOriginSuggestionsUseCase from SuggestionService and AppServiceTypeProvider. Both must
 * be registered, and each call yields a new use case.
 */
object FactoryDefinitionWithTwoDependencies : Function2<Scope, DefinitionParameters, GetOriginSuggestionsUseCase> {
    override fun invoke(
      scope: Scope,
      parametersHolder: DefinitionParameters
    ): GetOriginSuggestionsUseCase {
      return GetOriginSuggestionsUseCase(
        service = scope.get<SuggestionService>(),
        serviceTypeProvider = scope.get<AppServiceTypeProvider>(),
      )
    }
  }
