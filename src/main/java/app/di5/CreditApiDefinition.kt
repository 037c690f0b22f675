/*
 * Produces a CreditApi by resolving Retrofit from the scope and having it generate the interface
 * implementation; this throws if no Retrofit is bound.
 */
package app.di5

import org.koin.core.scope.Scope
import retrofit2.Retrofit
import taxi.tap30.api.CreditApi
import org.koin.core.parameter.ParametersHolder

internal object CreditApiDefinition :
    (Scope, ParametersHolder) -> CreditApi {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CreditApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(CreditApi::class.java)
    }
}
