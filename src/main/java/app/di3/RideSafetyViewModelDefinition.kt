/*
 * Builds a RideSafetyViewModel whose rideRepository is the RideApi2 binding and whose coroutine
 * dispatchers come from the CoroutineDispatcherProvider in the scope.
 */
package app.di3

import app.flow.CoroutineDispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import passenger.api.RideApi2
import taxi.tap30.passenger.RideSafetyViewModel

internal val RideSafetyViewModelDefinition: Function2<Scope, ParametersHolder, RideSafetyViewModel> =
    lambda@{ scope, _ ->
        RideSafetyViewModel(
            rideRepository = scope.get(RideApi2::class, null, null),
            coroutineDispatcherProvider = scope.get(CoroutineDispatcherProvider::class, null, null),
        )
    }
