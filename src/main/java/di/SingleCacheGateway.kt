package di

import ridestate.CacheGateway
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.usecase.RideStateHolder

/**
 * Returns the RideStateHolder binding, which implements CacheGateway.
 */
internal object SingleCacheGateway : Function2<Scope, ParametersHolder, CacheGateway> {
    // Same instance as the RideStateHolder singleton.
    override fun invoke(scope: Scope, parameters: ParametersHolder): CacheGateway =
        scope.get<RideStateHolder>()
}
