/*
 * Creates RideRatingGate from two scope bindings, RideApi2 and ConfigStore, the latter passed as
 * rideRatingInfoDataStore; caller parameters are not read.
 */
package di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.RideRatingGate
import passenger.api.RideApi2
import app.store.ConfigStore

/**
 * The rideRepository argument takes the RideApi2 binding.
 */
internal object FactoryRideRatingGate : Function2<Scope, ParametersHolder, RideRatingGate> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RideRatingGate =
        ride.RideRatingGate(
            rideRepository = scope.get<RideApi2>(),
            rideRatingInfoDataStore = scope.get<ConfigStore>()
        )
}
