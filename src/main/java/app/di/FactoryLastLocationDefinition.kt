package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.usecase.GetLastLocation
import app.location4.LocationSource

/**
 * Use case for getting last location.
 */
val FactoryLastLocationDefinition: Function2<Scope, ParametersHolder, GetLastLocation> =
    { scope: Scope, _: ParametersHolder ->
        val locationSource: LocationSource = scope.get()
        GetLastLocation(locationSource)

    }
