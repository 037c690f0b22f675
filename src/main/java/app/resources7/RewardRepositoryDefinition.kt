package app.resources7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import reward2.RewardRepository
import ride.preview.surprise.LormeTroStore

/**
 * Hands out LormeTroStore under the RewardRepository interface, which ConfirmRewardUseCase
 * is built from.
 */
internal object RewardRepositoryDefinition : Function2<Scope, ParametersHolder, RewardRepository> {
    @Override
    override fun invoke(scope: Scope, parameters: ParametersHolder): RewardRepository {
        return LormeTroStore(
            scope.get(RewardApi::class, null, null)
        )
    }

}
