package di

import ridestate.GatewayStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.usecase.RideStateHolder

/**
 * Returns the RideStateHolder binding, which implements GatewayStorage.
 */
internal object SingleGatewayStorage : Function2<Scope, ParametersHolder, GatewayStorage> {
    // Same instance as the RideStateHolder singleton.
    override fun invoke(scope: Scope, parameters: ParametersHolder): GatewayStorage =
        scope.get<RideStateHolder>()
}
