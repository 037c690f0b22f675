package app.di5

import org.koin.core.scope.Scope
import retrofit2.Retrofit
import taxi.tap30.api.ReferralApi

internal object ReferralApiDefinition :
    (Scope, fp.a_2) -> ReferralApi {
    override fun invoke(scope: Scope, parametersHolder: fp.a_2): ReferralApi {
        val retrofit = scope.get<Retrofit>()
        // Each call creates a new ReferralApi proxy from the scope's Retrofit.
        return retrofit.create(ReferralApi::class.java)
    }
}
