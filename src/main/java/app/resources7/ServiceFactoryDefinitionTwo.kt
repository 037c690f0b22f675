package app.resources7

import kotlin.jvm.functions.Function2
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
        getCurrentUserId = scope.get()
      )
    }
  }
