package app.di5

import app.crash.AppDataStore
import app.crash.FcmTokenStore
import org.koin.core.scope.Scope

internal object PaymentCoreDefinition : (Scope, fp.a_2) -> FcmTokenStore {
    override fun invoke(scope: Scope, parametersHolder: fp.a_2): FcmTokenStore {
        // The AppDataStore must be resolvable in this scope, or get throws.
        return FcmTokenStore(scope.get<AppDataStore>())
    }
}
