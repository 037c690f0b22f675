/*
 * Creates a NearbyController for the Fragment passed as the first parameter, so callers must
 * supply it through parametersOf when injecting.
 */
package app.resources7

import androidx.fragment.app.Fragment
import controller.NearbyController
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object NearbyControllerDefinition  : Function2<Scope, ParametersHolder, NearbyController> {
        override fun invoke(
            scope: Scope,
            parametersHolder: ParametersHolder
        ): NearbyController {
            return NearbyController(
                fragment = parametersHolder.elementAt(0, Fragment::class),
            )
        }
    }
