package app.di5

import passenger.api.PaymentApi
import app.passenger.data.CreditRepositoryImpl
import org.koin.core.scope.Scope
import taxi.tap30.api.CreditApi

internal object CreditServiceDefinition :
    (Scope, fp.a_2) -> PaymentApi {
    override fun invoke(scope: Scope, parametersHolder: fp.a_2): PaymentApi {
        val api = scope.get<CreditApi>()
        // The PaymentApi handed out is a CreditRepositoryImpl wrapping the scope's CreditApi.
        return CreditRepositoryImpl(api)
    }
}
