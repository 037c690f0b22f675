package app.di5

import org.koin.core.scope.Scope
import retrofit2.Retrofit
import taxi.tap30.api.CreditApi

internal object CreditApiDefinition :
    (Scope, fp.a_2) -> CreditApi {
    override fun invoke(scope: Scope, parametersHolder: fp.a_2): CreditApi {
        val retrofit = scope.get<Retrofit>()
        // Each call makes a new CreditApi proxy, and CreditServiceDefinition wraps this type as
        // PaymentApi.
        return retrofit.create(CreditApi::class.java)
    }
}
