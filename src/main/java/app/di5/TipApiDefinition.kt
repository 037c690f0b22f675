/*
 * Creates the TipApi client from the scope's Retrofit, resolving it the same way as the AppApi,
 * CreditApi and ReferralApi definitions.
 */
package app.di5

import org.koin.core.scope.Scope
import retrofit2.Retrofit
import app.ride.tip.TipApi
import org.koin.core.parameter.ParametersHolder

internal object TipApiDefinition : (Scope, ParametersHolder) -> TipApi {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TipApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(TipApi::class.java)
    }
}
