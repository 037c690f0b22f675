/*
 * Returns a new IsInRideDataStore built with no arguments; nothing is looked up in the scope or
 * parameters.
 */
package app.di5

import app.store.IsInRideDataStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object IsInRideDataStoreDefinition : Function2<Scope, ParametersHolder, IsInRideDataStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): IsInRideDataStore {
        return IsInRideDataStore()
    }
}
