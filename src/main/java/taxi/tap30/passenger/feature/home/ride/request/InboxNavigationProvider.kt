/*
 * Resolves InboxNavigation from the given component's default Koin scope each time it is invoked,
 * passing the optional qualifier and parameter factory through; resolution errors from Koin reach
 * the caller.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.passenger.ride.InboxNavigation
import org.koin.android.ext.android.getDefaultScope

class InboxNavigationProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> InboxNavigation {
    override fun invoke(): InboxNavigation {
        return callbacks.getDefaultScope().get(InboxNavigation::class, qualifier, parameters)
    }
}
