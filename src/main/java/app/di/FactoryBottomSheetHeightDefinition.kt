/*
 * Builds a GetInRideRedesignBottomSheetHeightUseCase from the scope's GetRideUseCase; definition
 * parameters go unused.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.usecase.GetInRideRedesignBottomSheetHeightUseCase
import ridestate.GetRideUseCase

/**
 * ViewModelRideBottomSheetDefinition resolves this type as its bottom sheet height use case.
 */
val FactoryBottomSheetHeightDefinition: Function2<Scope, ParametersHolder, GetInRideRedesignBottomSheetHeightUseCase> =
    { scope: Scope, _: ParametersHolder ->
        val getGetRideUseCase: GetRideUseCase = scope.get()
        GetInRideRedesignBottomSheetHeightUseCase(getGetRideUseCase)

    }
