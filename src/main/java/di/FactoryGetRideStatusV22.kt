/*
 * Koin definition function yielding the ride status reader.
 */
package di

import ride.usecase.GetRideStatusV22
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * GetRideStatusV22 is built on RideApi2.
 */
internal object FactoryGetRideStatusV22 : Function2<Scope, ParametersHolder, GetRideStatusV22> {
    /**
     * Definition parameters are ignored, and each call constructs a new GetRideStatusV22 over the
     * RideApi2 the scope resolves.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetRideStatusV22 =
        GetRideStatusV22(
            rideRepository = scope.get<passenger.api.RideApi2>()
        )
}
