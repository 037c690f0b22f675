package app.di5

import org.koin.core.scope.Scope
import sos.SosDataStore
import store.SosDataStoreImpl

internal object CoordinatorDefinition : (Scope, fp.a_2) -> SosDataStore {
    override fun invoke(scope: Scope, parametersHolder: fp.a_2): SosDataStore {
        // Fresh SosDataStoreImpl per call, with nothing taken from the scope.
        return SosDataStoreImpl()
    }
}
