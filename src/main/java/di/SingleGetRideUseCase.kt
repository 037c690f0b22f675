package di

import ridestate.GetRideUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.usecase.RideStateHolder

/**
 * The RideStateHolder binding must also implement GetRideUseCase, or the cast throws.
 */
internal object SingleGetRideUseCase : Function2<Scope, ParametersHolder, GetRideUseCase> {
    // Same instance as the RideStateHolder singleton.
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetRideUseCase =
        scope.get<RideStateHolder>() as GetRideUseCase
}
