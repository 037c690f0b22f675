package di

import ridestate.GatewayStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecase.SaveUser

/**
 * The SaveUser binding must also implement GatewayStorage, or the cast throws.
 */
internal object SingleGatewayStorage : Function2<Scope, ParametersHolder, GatewayStorage> {
    // Same instance as the SaveUser singleton.
    override fun invoke(p1: Scope, p2: ParametersHolder): GatewayStorage =
        p1.get<SaveUser>() as GatewayStorage
}
