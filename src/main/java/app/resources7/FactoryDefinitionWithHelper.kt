package app.resources7

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import reward2.RewardRepository
import lormetro.DiscountedBottomSheetUseCase

/**
 * Creates a DiscountedBottomSheetUseCase backed by the RewardRepository from the scope.
 * parametersHolder is never read.
 */
object FactoryDefinitionWithHelper : Function2<Scope, DefinitionParameters, DiscountedBottomSheetUseCase> {
    override fun invoke(
      scope: Scope,
      parametersHolder: DefinitionParameters
    ): DiscountedBottomSheetUseCase {
      return DiscountedBottomSheetUseCase(
        lormeTroRepository = scope.get<RewardRepository>()
      )
    }
  }
