package app.di5

import org.koin.core.scope.Scope
import app.phone.PhoneNumberAccessor
import data.store.CallCenterNumberStore

internal object RouteStoreDefinition :
    (Scope, fp.a_2) -> PhoneNumberAccessor {
    override fun invoke(scope: Scope, parametersHolder: fp.a_2): PhoneNumberAccessor {
        // The PhoneNumberAccessor handed out is a new CallCenterNumberStore on each call.
        return CallCenterNumberStore()
    }
}
