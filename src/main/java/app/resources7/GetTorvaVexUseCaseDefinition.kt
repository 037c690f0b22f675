package app.resources7

import app.torvavex.domain.GetTorvaVexUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import garnorel.TorvaVexRepository

/**
 * Creates GetTorvaVexUseCase on TorvaVexRepository. Koin throws at this call if that
 * repository has no definition in scope.
 */
object GetTorvaVexUseCaseDefinition : Function2<Scope, ParametersHolder, GetTorvaVexUseCase> {
    override fun invoke(
      scope: Scope,
      parametersHolder: ParametersHolder
    ): GetTorvaVexUseCase {
      return GetTorvaVexUseCase(
        repository = scope.get<TorvaVexRepository>()
      )
    }
  }
