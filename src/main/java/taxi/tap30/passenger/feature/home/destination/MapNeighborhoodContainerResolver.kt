/*
 * Fetches a MapNeighborhoodContainer from the Koin default scope of the stored ComponentCallbacks.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import taxi.tap30.passenger.ride.request.map.container.MapNeighborhoodContainer

class MapNeighborhoodContainerResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<MapNeighborhoodContainer> {
    override fun invoke(): MapNeighborhoodContainer {
        // The lookup happens on every invoke, using the stored qualifier and parameters, either of
        // which may be null. What instance comes back depends on how that scope defines the type.
        return callbacks.getDefaultScope().get(
            MapNeighborhoodContainer::class,
            qualifier,
            parameters
        )
    }

}
