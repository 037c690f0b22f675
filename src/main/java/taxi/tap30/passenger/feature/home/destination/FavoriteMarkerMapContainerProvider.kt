/*
 * Resolves FavoriteMarkerMapContainer from the Koin default scope of the given component each time
 * it is called. The optional qualifier and parameter supplier go to the lookup unchanged, and
 * either may be null.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import taxi.tap30.passenger.ride.request.map.container.FavoriteMarkerMapContainer

class FavoriteMarkerMapContainerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> FavoriteMarkerMapContainer {
    override fun invoke() = callbacks.getDefaultScope().get<FavoriteMarkerMapContainer>(qualifier, parameters)
}
