/*
 * Works as a callable that asks Koin for a TorveVikContainer each time it is invoked.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import taxi.tap30.passenger.feature.home.torvevik.TorveVikContainer

class TorveVikContainerProvider(
    private val callbacks: ComponentCallbacks,
    private val valueProvider: Qualifier?,
    private val parametersDefinition: ParametersDefinition?
) : () -> TorveVikContainer {
    /**
     * The lookup runs in the default scope of the wrapped component, with the optional qualifier
     * and parameter definition forwarded as given.
     */
    override fun invoke(): TorveVikContainer = callbacks.getDefaultScope().get(
        TorveVikContainer::class,
        valueProvider,
        parametersDefinition
    )
}
