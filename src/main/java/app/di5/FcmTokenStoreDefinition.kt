/*
 * Builds an FcmTokenStore around the AppDataStore resolved from the scope, so an AppDataStore
 * binding must exist when this runs.
 */
package app.di5

import app.crash.AppDataStore
import app.crash.FcmTokenStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object FcmTokenStoreDefinition : (Scope, ParametersHolder) -> FcmTokenStore {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FcmTokenStore {
        return FcmTokenStore(scope.get<AppDataStore>())
    }
}
