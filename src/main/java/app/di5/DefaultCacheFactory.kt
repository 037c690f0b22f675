package app.di5

import app.datastore.ReferralRepository
import data.store.ReferralStore
import org.koin.core.scope.Scope

object DefaultCacheFactory : Function2<Scope, fp.a_2, ReferralRepository> {
    override fun invoke(scope: Scope, params: fp.a_2): ReferralRepository {
        // Needs no dependencies, so the store is constructed directly without scope lookups.
        return ReferralStore()
    }
}
