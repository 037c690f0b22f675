/*
 * Wraps the scope's CreditApi in a CreditRepositoryImpl and exposes it as a PaymentApi, so it
 * needs a CreditApi binding such as the one CreditApiDefinition produces.
 */
package app.di5

import passenger.api.PaymentApi
import app.passenger.data.CreditRepositoryImpl
import org.koin.core.scope.Scope
import taxi.tap30.api.CreditApi
import org.koin.core.parameter.ParametersHolder

internal object CreditServiceDefinition :
    (Scope, ParametersHolder) -> PaymentApi {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PaymentApi {
        val api = scope.get<CreditApi>()
        return CreditRepositoryImpl(api)
    }
}
