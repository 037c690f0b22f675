package taxi.tap30.passenger.ui.controller.ride

import app.passenger.ride.RideNavigation
import org.koin.core.scope.Scope
import value.ValueProvider

/**
 * Looks up RideNavigation in scope on each call, passing qualifier and parameters through.
 */
class KoinPassengerProvider(private val scope: Scope, private val qualifier: ValueProvider, private val parameters: Function0<*>) : Function0<RideNavigation> {
    override fun invoke(): RideNavigation = scope.get(RideNavigation::class, qualifier, parameters)
}
