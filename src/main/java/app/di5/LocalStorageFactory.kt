/*
 * Satisfies requests for AppDataStore with a new, argument-free FcmTokenStore; the scope and
 * parameters are not read.
 */
package app.di5

import app.crash.AppDataStore
import data.store.FcmTokenStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object LocalStorageFactory : Function2<Scope, ParametersHolder, AppDataStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): AppDataStore {
        return FcmTokenStore()
    }
}
