package di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.ClearRideRatingUseCase

/**
 * Needs only RideApi2; definition parameters are not read, so callers pass none.
 */
internal object FactoryClearRideRatingUseCase : Function2<Scope, ParametersHolder, ClearRideRatingUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClearRideRatingUseCase =
        ride.ClearRideRatingUseCase(
            rideRepository = scope.get<passenger.api.RideApi2>()
        )
}
