/*
 * Binds TipDataStore to a new InMemoryTipDataStore created with no arguments; the scope and
 * parameters are left unread.
 */
package app.di5

import tip.TipDataStore
import app.ride.tip.InMemoryTipDataStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object TipDataStoreDefinition : Function2<Scope, ParametersHolder, TipDataStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): TipDataStore {
        return InMemoryTipDataStore()
    }
}
