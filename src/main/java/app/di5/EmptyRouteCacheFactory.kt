package app.di5

import app.store.IsInRideDataStore
import org.koin.core.scope.Scope

object EmptyRouteCacheFactory : Function2<Scope, fp.a_2, IsInRideDataStore> {
    override fun invoke(scope: Scope, params: fp.a_2): IsInRideDataStore {
        // Created with no dependencies, and each call returns a new instance.
        return IsInRideDataStore()
    }
}
