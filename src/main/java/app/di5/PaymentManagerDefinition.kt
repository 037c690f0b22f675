/*
 * Provides a PaymentManager backed by a new PaymentStore, built without arguments and without
 * consulting the scope.
 */
package app.di5

import org.koin.core.scope.Scope
import payment.PaymentManager
import data.store.PaymentStore
import org.koin.core.parameter.ParametersHolder

internal object PaymentManagerDefinition : (Scope, ParametersHolder) -> PaymentManager {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PaymentManager {
        return PaymentStore()
    }
}
