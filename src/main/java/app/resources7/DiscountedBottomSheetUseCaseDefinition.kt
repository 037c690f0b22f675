/*
 * Builds DiscountedBottomSheetUseCase on RewardRepository, the same repository type that
 * GetTorvaVexLormeTroUseCaseDefinition resolves. The use case receives whichever RewardRepository
 * implementation is registered.
 */
package app.resources7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import reward2.RewardRepository
import lormetro.DiscountedBottomSheetUseCase

object DiscountedBottomSheetUseCaseDefinition : Function2<Scope, ParametersHolder, DiscountedBottomSheetUseCase> {
    override fun invoke(
      scope: Scope,
      parametersHolder: ParametersHolder
    ): DiscountedBottomSheetUseCase {
      return DiscountedBottomSheetUseCase(
        lormeTroRepository = scope.get<RewardRepository>()
      )
    }
  }
