/*
 * Builds an InRideNavigationViewModel from three scope lookups: the ride use case, the active
 * safety use case and the coroutine dispatcher provider.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.flow.CoroutineDispatcherProvider
import app.ride.navigation.InRideNavigationViewModel
import app.safety.GetActiveSafetyUseCase
import ridestate.GetRideUseCase

/**
 * Each scope.get call resolves by the declared local type, so changing an annotation changes which
 * binding is fetched. Values reach the constructor in the order they are fetched.
 */
val ViewModelInRideNavigationDefinition: Function2<Scope, ParametersHolder, InRideNavigationViewModel> =
    { scope: Scope, _: ParametersHolder ->
        val getGetRideUseCase: GetRideUseCase = scope.get()
        val getGetActiveSafetyUseCase: GetActiveSafetyUseCase = scope.get()
        val dispatcherProvider: CoroutineDispatcherProvider = scope.get()
        val inRideNavigationViewModel: InRideNavigationViewModel =
            InRideNavigationViewModel(
                getGetRideUseCase,
                getGetActiveSafetyUseCase,
                dispatcherProvider
            )
        inRideNavigationViewModel

    }
