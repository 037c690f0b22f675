/*
 * Supplies an OriginSuggestionMapContainer on demand from Koin's default scope of the given
 * component callbacks. Visibility is limited to the module, and the stored qualifier and
 * parameters go into every lookup.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import taxi.tap30.passenger.ride.request.map.container.OriginSuggestionMapContainer

/**
 * Resolves [OriginSuggestionMapContainer] from the default Koin scope of the component callbacks.
 */
internal class SelectNewDestinationScreenOriginSuggestionMapContainerProvider(
    componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<OriginSuggestionMapContainer> {
    private val callbacks = componentCallbacks

    /**
     * Resolution repeats on each call, so sharing follows the Koin definition; a null qualifier
     * picks the unqualified definition, and a missing one makes Koin throw.
     */
    override fun invoke(): OriginSuggestionMapContainer =
        callbacks.getDefaultScope().get(OriginSuggestionMapContainer::class, qualifier, parameters)
}
