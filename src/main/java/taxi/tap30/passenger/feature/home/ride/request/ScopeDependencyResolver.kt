/*
 * Resolves an AlertDisplay from the given component's default Koin scope each time it is invoked,
 * passing the optional qualifier and parameter factory through to Koin.
 */
package taxi.tap30.passenger.feature.home.ride.request

import app.alert.AlertDisplay
import android.content.ComponentCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getDefaultScope

class ScopeDependencyResolver(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> AlertDisplay {
    override fun invoke(): AlertDisplay {
        return callbacks.getDefaultScope().get(AlertDisplay::class, qualifier, parameters)
    }
}
