/*
 * Resolves HomeNavigation from the held Koin scope on each invoke, forwarding the optional
 * qualifier and parameters unchanged.
 */
package taxi.tap30.passenger.ui.controller.ride

import app.passenger.ride.HomeNavigation
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class KoinRideProvider(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<HomeNavigation> {
    /**
     * Nothing is cached between calls.
     */
    override fun invoke(): HomeNavigation = scope.get(HomeNavigation::class, qualifier, parameters)
}
