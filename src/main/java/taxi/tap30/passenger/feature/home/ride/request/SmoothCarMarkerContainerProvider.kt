/*
 * Resolves the SmoothCarMarkerContainer from the given component's default Koin scope each time it
 * is invoked, passing the optional qualifier and parameter factory through; as an internal class
 * it is visible only within its module.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getDefaultScope
import taxi.tap30.passenger.ride.request.map.container.SmoothCarMarkerContainer

internal class SmoothCarMarkerContainerProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> SmoothCarMarkerContainer {
    override fun invoke(): SmoothCarMarkerContainer {
        return callbacks.getDefaultScope().get(SmoothCarMarkerContainer::class, qualifier, parameters)
    }
}
