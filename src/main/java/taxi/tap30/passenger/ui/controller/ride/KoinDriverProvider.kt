/*
 * Resolves Navigator from the held Koin scope each time it is invoked, passing the qualifier and
 * parameters straight through.
 */
package taxi.tap30.passenger.ui.controller.ride

import app.passenger.ride.Navigator
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class KoinDriverProvider(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<Navigator> {
    override fun invoke(): Navigator = scope.get(Navigator::class, qualifier, parameters)
}
