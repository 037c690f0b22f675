/*
 * Resolves RideMapController from a Koin scope on demand: each invocation calls scope.get with the
 * stored qualifier and parameters, nothing at construction.
 */
package taxi.tap30.passenger.ui.controller.ride

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import app.map4.RideMapController

class RideMapControllerProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> RideMapController {
    override fun invoke(): RideMapController = scope.get(RideMapController::class, qualifier, parameters)
}
