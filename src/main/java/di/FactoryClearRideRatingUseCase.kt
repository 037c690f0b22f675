package di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.ClearRideRatingUseCase

/**
 * Needs only RideApi2; definition parameters are not read, so callers pass none.
 */
internal object FactoryClearRideRatingUseCase : Function2<Scope, ParametersHolder, ClearRideRatingUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ClearRideRatingUseCase =
        ride.ClearRideRatingUseCase(
            rideRepository = p1.get<passenger.api.RideApi2>()
        )
}
