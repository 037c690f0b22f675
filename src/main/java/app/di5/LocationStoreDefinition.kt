package app.di5

import navigation.LocationStore
import org.koin.core.scope.Scope

internal object LocationStoreDefinition :
    (Scope, fp.a_2) -> LocationStore {
    override fun invoke(scope: Scope, parametersHolder: fp.a_2): LocationStore {
        // currentLocationStore's type is inferred from the constructor parameter, then fetched
        // from scope.
        return LocationStore(
            currentLocationStore = scope.get()
        )
    }
}
