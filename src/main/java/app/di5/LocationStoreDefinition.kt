/*
 * Constructs a LocationStore whose single dependency is resolved from the scope.
 */
package app.di5

import navigation.LocationStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object LocationStoreDefinition :
    (Scope, ParametersHolder) -> LocationStore {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LocationStore {
        // The type requested by scope.get() is inferred from the currentLocationStore parameter,
        // so it follows that constructor's declared type.
        return LocationStore(
            currentLocationStore = scope.get()
        )
    }
}
