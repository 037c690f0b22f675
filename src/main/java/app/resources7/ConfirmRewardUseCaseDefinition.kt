/*
 * Koin definition that builds ConfirmRewardUseCase from the RewardRepository binding;
 * RewardRepositoryDefinition supplies LormeTroStore for that type.
 */
package app.resources7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import reward2.RewardRepository
import lormetro.ConfirmRewardUseCase

internal object ConfirmRewardUseCaseDefinition : Function2<Scope, ParametersHolder, ConfirmRewardUseCase> {
    @Override
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConfirmRewardUseCase {
        return ConfirmRewardUseCase(
            scope.get(RewardRepository::class, null, null)
        )
    }

}
