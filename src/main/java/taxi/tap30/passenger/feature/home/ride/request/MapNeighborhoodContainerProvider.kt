/*
 * Works as a callable that fetches a MapNeighborhoodContainer from Koin each time it is invoked.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import taxi.tap30.passenger.ride.request.map.container.MapNeighborhoodContainer

class MapNeighborhoodContainerProvider(
    private val callbacks: ComponentCallbacks,
    private val valueProvider: Qualifier?,
    private val parametersDefinition: ParametersDefinition?
) : () -> MapNeighborhoodContainer {
    /**
     * The lookup uses the wrapped component's default scope and passes along the nullable
     * qualifier and parameter definition without changing them.
     */
    override fun invoke(): MapNeighborhoodContainer = callbacks.getDefaultScope().get(
        MapNeighborhoodContainer::class,
        valueProvider,
        parametersDefinition
    )
}
