/*
 * Produces a ReferralApi by having the scope's Retrofit generate an implementation; each
 * invocation calls create again rather than reusing an earlier instance.
 */
package app.di5

import org.koin.core.scope.Scope
import retrofit2.Retrofit
import taxi.tap30.api.ReferralApi
import org.koin.core.parameter.ParametersHolder

internal object ReferralApiDefinition :
    (Scope, ParametersHolder) -> ReferralApi {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ReferralApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(ReferralApi::class.java)
    }
}
