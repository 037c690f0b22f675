/*
 * Supplies a NearbyPinTitleContainer on demand by asking Koin's default scope of the given
 * component callbacks. The qualifier and parameters fixed at construction go unchanged into every
 * lookup.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import app.map.nearby.NearbyPinTitleContainer
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [NearbyPinTitleContainer] from the default Koin scope of the component callbacks.
 */
class SelectNewDestinationScreenCartographerProvider(
    componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<NearbyPinTitleContainer> {
    private val callbacks = componentCallbacks

    /**
     * Each call repeats the lookup, so the definition's Koin scope decides whether callers share
     * one instance; a missing definition makes Koin throw.
     */
    override fun invoke(): NearbyPinTitleContainer =
        callbacks.getDefaultScope().get(NearbyPinTitleContainer::class, qualifier, parameters)
}
