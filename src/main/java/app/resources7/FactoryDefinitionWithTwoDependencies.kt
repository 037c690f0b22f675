package app.resources7

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import peyk.sender.GetOriginSuggestions
import app.executor.AppServiceTypeProvider
import suggestion.SuggestionService

/**
 * Builds GetOriginSuggestions from SuggestionService and AppServiceTypeProvider. Both must
 * be registered, and each call yields a new use case.
 */
object FactoryDefinitionWithTwoDependencies : Function2<Scope, DefinitionParameters, GetOriginSuggestions> {
    override fun invoke(
      scope: Scope,
      parametersHolder: DefinitionParameters
    ): GetOriginSuggestions {
      return GetOriginSuggestions(
        smartLocationRepository = scope.get<SuggestionService>(),
        getApplicationServiceTypeUseCase = scope.get<AppServiceTypeProvider>(),
      )
    }
  }
