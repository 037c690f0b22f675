package app.di5

import app.datastore.TipDataStore
import app.ride.tip.InMemoryTipDataStore
import org.koin.core.scope.Scope

object AnalyticsTrackerFactory : Function2<Scope, fp.a_2, TipDataStore> {
    override fun invoke(scope: Scope, params: fp.a_2): TipDataStore {
        // Built without scope lookups, and a new instance is returned on every call.
        return InMemoryTipDataStore()
    }
}
