/*
 * Builds a RideStateHolder around the PersistentStorage found in the scope; definition parameters
 * are ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.prefs.PersistentStorage
import ride.usecase.RideStateHolder

val SingleRideStateHolderDefinition: Function2<Scope, ParametersHolder, RideStateHolder> =
    { scope: Scope, _: ParametersHolder ->
        val persistentStorage: PersistentStorage = scope.get()
        RideStateHolder(persistentStorage)

    }
