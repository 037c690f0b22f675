package taxi.tap30.passenger.ui.controller.ride

import app.passenger.ride.BrateNorNavigator
import org.koin.core.scope.Scope
import value.ValueProvider

/**
 * Fetches BrateNorNavigator from scope on each call, forwarding qualifier and parameters
 * untouched.
 */
class KoinHistoryProvider(private val scope: Scope, private val qualifier: ValueProvider, private val parameters: Function0<*>) : Function0<BrateNorNavigator> {
    override fun invoke(): BrateNorNavigator = scope.get(BrateNorNavigator::class, qualifier, parameters)
}
