package app.di5

import app.usecase.SetPDReferralDataStore
import org.koin.core.scope.Scope

object SettingsStoreFactory : Function2<Scope, fp.a_2, SetPDReferralDataStore> {
    override fun invoke(scope: Scope, params: fp.a_2): SetPDReferralDataStore {
        // Each run of this factory builds a new store from one scope lookup.
        return SetPDReferralDataStore(scope.get())
    }
}
