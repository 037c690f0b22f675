/*
 * Resolves a NearbyContainer from the given component's default Koin scope with the optional
 * qualifier and parameters. The lookup runs on each invoke, which suits use as a lazy initializer.
 */
package taxi.tap30.passenger.ride.request.smart_preview

import android.content.ComponentCallbacks
import nearby.container.NearbyContainer
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class NearbyContainerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<NearbyContainer> {

  override fun invoke(): NearbyContainer =
    callbacks.getDefaultScope().get(clazz = NearbyContainer::class, qualifier, parameters)
}
