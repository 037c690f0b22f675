/*
 * Supplies a FavoriteMarkerMapContainer on demand from Koin's default scope of the given component
 * callbacks, forwarding the stored qualifier and parameters unchanged each time it is invoked.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import taxi.tap30.passenger.ride.request.map.container.FavoriteMarkerMapContainer

/**
 * Resolves [FavoriteMarkerMapContainer] from the default Koin scope of the component callbacks.
 */
class SelectNewDestinationScreenFavoriteMarkerMapContainerProvider(
    componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<FavoriteMarkerMapContainer> {
    private val callbacks = componentCallbacks

    /**
     * Nothing is cached here: every invoke performs a fresh scope lookup, and Koin throws when no
     * matching definition is registered for this type and qualifier.
     */
    override fun invoke(): FavoriteMarkerMapContainer =
        callbacks.getDefaultScope().get(FavoriteMarkerMapContainer::class, qualifier, parameters)
}
