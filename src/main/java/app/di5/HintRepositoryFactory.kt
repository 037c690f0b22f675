package app.di5

import app.datastore.HintsDataStore
import app.passenger.data.CoroutineHintsDataStore
import org.koin.core.scope.Scope

object HintRepositoryFactory : Function2<Scope, fp.a_2, HintsDataStore> {
    override fun invoke(scope: Scope, params: fp.a_2): HintsDataStore {
        // Callers get the HintsDataStore interface, and the coroutine-backed class stays behind
        // it.
        return CoroutineHintsDataStore(scope.get())
    }
}
