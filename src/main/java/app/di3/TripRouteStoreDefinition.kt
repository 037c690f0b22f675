/*
 * Creates a new TripRouteStore with no arguments; the scope and parameters are unused.
 */
package app.di3

import app.store.TripRouteStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val TripRouteStoreDefinition: Function2<Scope, ParametersHolder, TripRouteStore> =
    lambda@{ _, _ ->
        TripRouteStore()
    }
