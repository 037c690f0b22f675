/*
 * Supplies a NearbyStickToRoadListener lazily from Koin's default scope of the given component
 * callbacks, forwarding the constructor's qualifier and parameters unchanged each time.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import app.nearby.NearbyStickToRoadListener
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [NearbyStickToRoadListener] from the default Koin scope of the component callbacks.
 */
class SelectNewDestinationScreenPlaceProvider(
    componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<NearbyStickToRoadListener> {
    private val callbacks = componentCallbacks

    /**
     * Each invoke performs a new lookup, so whether listeners are shared depends on the
     * definition, and Koin throws if none is registered.
     */
    override fun invoke(): NearbyStickToRoadListener =
        callbacks.getDefaultScope().get(NearbyStickToRoadListener::class, qualifier, parameters)
}
