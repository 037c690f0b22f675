/*
 * Builds a GetRideBottomSheetContentUseCase from the GetRideUseCase in the scope and ignores
 * definition parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ride.routeconfig.GetRideBottomSheetContentUseCase
import ridestate.GetRideUseCase

/**
 * ViewModelRideBottomSheetDefinition looks up this type as its content use case.
 */
val FactoryBottomSheetContentDefinition: Function2<Scope, ParametersHolder, GetRideBottomSheetContentUseCase> =
    { scope: Scope, _: ParametersHolder ->
        val getGetRideUseCase: GetRideUseCase = scope.get()
        GetRideBottomSheetContentUseCase(getGetRideUseCase)

    }
