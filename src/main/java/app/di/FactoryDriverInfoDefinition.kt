/*
 * Builds a DriverInfoUiModelUseCase around the scope's GetRideUseCase, without reading definition
 * parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ride.routeconfig.DriverInfoUiModelUseCase
import ridestate.GetRideUseCase

/**
 * ViewModelRideBottomSheetDefinition pulls this use case as one of its seven constructor
 * arguments.
 */
val FactoryDriverInfoDefinition: Function2<Scope, ParametersHolder, DriverInfoUiModelUseCase> =
    { scope: Scope, _: ParametersHolder ->
        val getGetRideUseCase: GetRideUseCase = scope.get()
        DriverInfoUiModelUseCase(getGetRideUseCase)

    }
