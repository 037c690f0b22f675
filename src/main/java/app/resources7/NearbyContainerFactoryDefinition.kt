/*
 * Builds a NearbyContainer only from call-site parameters, never from the scope: a Fragment at
 * position 0 and a camera-idled Flow at position 1.
 */
package app.resources7

import androidx.fragment.app.Fragment
import org.koin.core.scope.Scope
import nearby.container.NearbyContainer
import org.koin.core.parameter.ParametersHolder
import kotlinx.coroutines.flow.Flow

internal object NearbyContainerFactoryDefinition : Function2<Scope, ParametersHolder, NearbyContainer> {
    /**
     * Flow::class carries no element type, so only the raw Flow is requested. Callers must pass
     * the parameters in this order.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NearbyContainer =
        NearbyContainer(
            fragment = parametersHolder.elementAt(0, Fragment::class),
            cameraIdledFlow = parametersHolder.elementAt(1, Flow::class)
        )
}
