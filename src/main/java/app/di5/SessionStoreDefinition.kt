package app.di5

import org.koin.core.scope.Scope
import payment.PaymentManager
import data.store.PaymentStore

internal object SessionStoreDefinition : (Scope, fp.a_2) -> PaymentManager {
    override fun invoke(scope: Scope, parametersHolder: fp.a_2): PaymentManager {
        // The PaymentManager handed out is a new PaymentStore on each call.
        return PaymentStore()
    }
}
