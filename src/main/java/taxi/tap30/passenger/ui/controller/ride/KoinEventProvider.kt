package taxi.tap30.passenger.ui.controller.ride

import ridestate.GetRideUseCase
import org.koin.core.scope.Scope
import value.ValueProvider

/**
 * Resolves GetRideUseCase from scope on every call and keeps no result.
 */
class KoinEventProvider(private val scope: Scope, private val qualifier: ValueProvider, private val parameters: Function0<*>) : Function0<GetRideUseCase> {
    override fun invoke(): GetRideUseCase = scope.get(GetRideUseCase::class, qualifier, parameters)
}
