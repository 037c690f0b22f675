package di

import ridestate.GetRideUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.usecase.RideStateHolder

/**
 * Returns the RideStateHolder binding, which implements GetRideUseCase.
 */
internal object SingleGetRideUseCase : Function2<Scope, ParametersHolder, GetRideUseCase> {
    // Same instance as the RideStateHolder singleton.
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetRideUseCase =
        scope.get<RideStateHolder>()
}
