/*
 * Resolves InRideMap from a Koin scope on demand: each invocation calls scope.get with the stored
 * qualifier and parameters.
 */
package taxi.tap30.passenger.ui.controller.ride

import app.map5.InRideMap
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class InRideMapProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> InRideMap {
    override fun invoke(): InRideMap = scope.get(InRideMap::class, qualifier, parameters)
}
