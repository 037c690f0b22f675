/*
 * Provides the SosDataStore type as a fresh SosStore built without arguments, and ignores scope
 * and parameters.
 */
package app.di5

import org.koin.core.scope.Scope
import sos.SosDataStore
import data.store.SosStore
import org.koin.core.parameter.ParametersHolder

internal object SosDataStoreDefinition : (Scope, ParametersHolder) -> SosDataStore {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SosDataStore {
        return SosStore()
    }
}
