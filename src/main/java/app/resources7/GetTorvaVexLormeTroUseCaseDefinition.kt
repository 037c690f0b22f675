package app.resources7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import reward2.RewardRepository
import lormetro.GetTorvaVexLormeTroUseCase

/**
 * Builds GetTorvaVexLormeTroUseCase over RewardRepository. The explicit type argument
 * keeps the lookup fixed even if the parameter type widens.
 */
object GetTorvaVexLormeTroUseCaseDefinition : Function2<Scope, ParametersHolder, GetTorvaVexLormeTroUseCase> {
    override fun invoke(
      scope: Scope,
      parametersHolder: ParametersHolder
    ): GetTorvaVexLormeTroUseCase {
      return GetTorvaVexLormeTroUseCase(
        lormeTroRepository = scope.get<RewardRepository>()
      )
    }
  }
