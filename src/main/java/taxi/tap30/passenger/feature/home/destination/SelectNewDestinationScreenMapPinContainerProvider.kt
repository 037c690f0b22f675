/*
 * Supplies a MapPinContainer lazily through Koin's default scope of the given component callbacks.
 * The same qualifier and parameters are forwarded on each call.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import taxi.tap30.passenger.ride.request.map.container.MapPinContainer

/**
 * Resolves [MapPinContainer] from the default Koin scope of the component callbacks.
 */
class SelectNewDestinationScreenMapPinContainerProvider(
    componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<MapPinContainer> {
    private val callbacks = componentCallbacks

    /**
     * Each invocation resolves again, so instance sharing follows the Koin definition, and an
     * unregistered type or qualifier makes the lookup throw.
     */
    override fun invoke(): MapPinContainer =
        callbacks.getDefaultScope().get(MapPinContainer::class, qualifier, parameters)
}
