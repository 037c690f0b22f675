/*
 * Builds a GetRouteConfigUseCase that wraps the scope's GetRideUseCase; definition parameters go
 * unused.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ride.routeconfig.GetRouteConfigUseCase
import ridestate.GetRideUseCase

/**
 * The result fills the route config slot of the ride bottom sheet view model.
 */
val FactoryRouteConfigDefinition: Function2<Scope, ParametersHolder, GetRouteConfigUseCase> =
    { scope: Scope, _: ParametersHolder ->
        val getGetRideUseCase: GetRideUseCase = scope.get()
        GetRouteConfigUseCase(getGetRideUseCase)

    }
