/*
 * Exposes a new PaymentProviderImpl under the PaymentProvider interface, declared explicitly as
 * the return type; the scope and parameters are unused.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import rate.PaymentProvider
import paymentprovider.PaymentProviderImpl

object PaymentProviderDefinition : (Scope, ParametersHolder) -> PaymentProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentProvider =
        PaymentProviderImpl()
}
