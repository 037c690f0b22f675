package app.di5

import app.crash.AppDataStore
import data.store.FcmTokenStore
import org.koin.core.scope.Scope

object LocalStorageFactory : Function2<Scope, fp.a_2, AppDataStore> {
    override fun invoke(scope: Scope, params: fp.a_2): AppDataStore {
        // The result is typed as AppDataStore, though an FcmTokenStore is created here.
        return FcmTokenStore()
    }
}
