package app.resources7

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import superapp.banner.BannerClickLogger

/**
 * getCurrentUserId is resolved from the scope by its parameter type, which must have a registered
 * definition.
 */
object ServiceFactoryDefinitionTwo : Function2<Scope, DefinitionParameters, BannerClickLogger> {
    override fun invoke(
      scope: Scope,
      parametersHolder: DefinitionParameters
    ): BannerClickLogger {
      return BannerClickLogger(
        getUserIdUseCase = scope.get()
      )
    }
  }
