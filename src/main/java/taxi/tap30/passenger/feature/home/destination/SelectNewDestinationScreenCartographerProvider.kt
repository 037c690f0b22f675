package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import app.map.nearby.PinTitleContainer
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [PinTitleContainer] from the default Koin scope of the component callbacks.
 */
class SelectNewDestinationScreenCartographerProvider(
    componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<PinTitleContainer> {
    /**
     * Retains the component for the provider's whole lifetime.
     */
    private val callbacks = componentCallbacks

    /**
     * Each call resolves again from the default scope; Koin fails when no matching definition
     * exists.
     */
    override fun invoke(): PinTitleContainer =
        callbacks.getDefaultScope().get(PinTitleContainer::class, qualifier, parameters)
}
