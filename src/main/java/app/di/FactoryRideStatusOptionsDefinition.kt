package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.usecase.GetRideStatusOptionsUseCase
import ridestate.GetRideUseCase
import app.resources.ContextProvider
import ride.usecase.GetShowUpWaitingTimer

/**
 * ContextProvider here is the type that FactoryContextProviderDefinition returns. The arguments
 * stay in constructor order: ride use case, context provider, waiting timer.
 */
val FactoryRideStatusOptionsDefinition: Function2<Scope, ParametersHolder, GetRideStatusOptionsUseCase> =
    { scope: Scope, _: ParametersHolder ->
        val getGetRideUseCase: GetRideUseCase = scope.get()
        val getContextProvider: ContextProvider = scope.get()
        val getShowUpWaitingTimer: GetShowUpWaitingTimer = scope.get()
        GetRideStatusOptionsUseCase(getGetRideUseCase, getContextProvider, getShowUpWaitingTimer)

    }
