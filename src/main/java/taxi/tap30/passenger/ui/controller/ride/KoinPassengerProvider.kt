/*
 * Resolves RideNavigation from the held Koin scope on every invoke, so the lookup runs only when a
 * caller asks for it.
 */
package taxi.tap30.passenger.ui.controller.ride

import app.passenger.ride.RideNavigation
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class KoinPassengerProvider(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<RideNavigation> {
    override fun invoke(): RideNavigation = scope.get(RideNavigation::class, qualifier, parameters)
}
