/*
 * Lazily supplies a MapPinContainer: each invocation resolves it from the Koin default scope of
 * the given component callbacks, with the optional qualifier and parameters.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import taxi.tap30.passenger.ride.request.map.container.MapPinContainer

internal class MapPinContainerProducer(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> MapPinContainer {

    /**
     * Resolved at call time, not construction, so the producer can be built before the scope holds
     * a container.
     */
    override fun invoke(): MapPinContainer =
        callbacks.getDefaultScope().get(MapPinContainer::class, qualifier, parameters)
}
