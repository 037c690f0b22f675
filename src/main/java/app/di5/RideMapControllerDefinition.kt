/*
 * Creates RideMapController with its context resolved from the Koin scope; a context binding must
 * exist when this is invoked.
 */
package app.di5

import app.map4.RideMapController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RideMapControllerDefinition : (Scope, ParametersHolder) -> RideMapController {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        RideMapController(
            context = scope.get()
        )
}
