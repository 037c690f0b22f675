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
    override fun invoke(p1: Scope, p2: ParametersHolder): RideRatingGate =
        ride.RideRatingGate(
            rideRepository = p1.get<RideApi2>(),
            rideRatingInfoDataStore = p1.get<ConfigStore>()
        )
}
