package di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.RideRatingGate
import rideapi.RideApi
import app.store.ConfigStore

/**
 * The rideRepository argument takes the RideApi binding, not a repository type.
 */
internal object FactoryRideRatingGate : Function2<Scope, ParametersHolder, RideRatingGate> {
    override fun invoke(p1: Scope, p2: ParametersHolder): RideRatingGate =
        ride.RideRatingGate(
            rideRepository = p1.get<RideApi>(),
            configStore = p1.get<ConfigStore>()
        )
}
