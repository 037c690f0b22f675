/*
 * Supplies a NearbyContainer on demand through Koin's default scope of the given component
 * callbacks, with the constructor's qualifier and parameters forwarded on each call.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import nearby.container.NearbyContainer
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [NearbyContainer] from the default Koin scope of the component callbacks.
 */
class SelectNewDestinationScreenNearbyContainerProvider(
    componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<NearbyContainer> {
    private val callbacks = componentCallbacks

    /**
     * No instance is kept here; each invoke asks the scope again, and Koin throws when nothing
     * matches this type and qualifier.
     */
    override fun invoke(): NearbyContainer =
        callbacks.getDefaultScope().get(NearbyContainer::class, qualifier, parameters)
}
