package taxi.tap30.passenger.ui.controller.ride

import app.passenger.ride.HomeNavigation
import org.koin.core.scope.Scope
import value.ValueProvider

/**
 * Fetches HomeNavigation from scope on each call, with the given qualifier and parameters.
 */
class KoinRideProvider(private val scope: Scope, private val qualifier: ValueProvider, private val parameters: Function0<*>) : Function0<HomeNavigation> {
    override fun invoke(): HomeNavigation = scope.get(HomeNavigation::class, qualifier, parameters)
}
