/*
 * Builds a BannerClickLogger whose user-id use case Koin resolves from the constructor parameter's
 * type; parametersHolder is never read.
 */
package app.resources7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import superapp.banner.BannerClickLogger

object BannerClickLoggerDefinition : Function2<Scope, ParametersHolder, BannerClickLogger> {
    override fun invoke(
      scope: Scope,
      parametersHolder: ParametersHolder
    ): BannerClickLogger {
      return BannerClickLogger(
        getUserIdUseCase = scope.get()
      )
    }
  }
