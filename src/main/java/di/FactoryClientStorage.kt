package di

import gateway.ClientStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ClientStorage requests are served by GetRideStatusV22, built on RideApi.
 */
internal object FactoryClientStorage : Function2<Scope, ParametersHolder, ClientStorage> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ClientStorage =
        ride.usecase.GetRideStatusV22(
            rideApi = p1.get<rideapi.RideApi>()
        )
}
