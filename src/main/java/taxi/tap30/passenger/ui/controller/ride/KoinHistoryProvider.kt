package taxi.tap30.passenger.ui.controller.ride

import app.passenger.ride.BrateNorNavigator
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Fetches BrateNorNavigator from scope on each call, forwarding qualifier and parameters
 * untouched.
 */
class KoinHistoryProvider(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<BrateNorNavigator> {
    override fun invoke(): BrateNorNavigator = scope.get(BrateNorNavigator::class, qualifier, parameters)
}
