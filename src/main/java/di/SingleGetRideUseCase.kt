package di

import ridestate.GetRideUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecase.SaveUser

/**
 * The SaveUser binding must also implement GetRideUseCase, or the cast throws.
 */
internal object SingleGetRideUseCase : Function2<Scope, ParametersHolder, GetRideUseCase> {
    // Same instance as the SaveUser singleton.
    override fun invoke(p1: Scope, p2: ParametersHolder): GetRideUseCase =
        p1.get<SaveUser>() as GetRideUseCase
}
