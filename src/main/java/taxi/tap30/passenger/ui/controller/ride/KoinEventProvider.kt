/*
 * Resolves GetRideUseCase from the held Koin scope on every invoke; a null qualifier selects the
 * unqualified definition.
 */
package taxi.tap30.passenger.ui.controller.ride

import ridestate.GetRideUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class KoinEventProvider(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<GetRideUseCase> {
    /**
     * Koin throws if no definition matches.
     */
    override fun invoke(): GetRideUseCase = scope.get(GetRideUseCase::class, qualifier, parameters)
}
