package di

import ride.usecase.GetRideStatusV22 as ClientStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ClientStorage requests are served by GetRideStatusV22, built on RideApi2.
 */
internal object FactoryClientStorage : Function2<Scope, ParametersHolder, ClientStorage> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClientStorage =
        ClientStorage(
            rideRepository = scope.get<passenger.api.RideApi2>()
        )
}
