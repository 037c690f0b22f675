package app.resources7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object RewardApiDefinition : Function2<Scope, ParametersHolder, RewardApi> {
    @Override
    override fun invoke(scope: Scope, parameters: ParametersHolder): RewardApi {
        // Generates the RewardApi implementation from the resolved Retrofit instance; nothing is
        // cached here.
        return scope.get<Retrofit>(Retrofit::class, null, null).create(RewardApi::class.java)
    }

}
