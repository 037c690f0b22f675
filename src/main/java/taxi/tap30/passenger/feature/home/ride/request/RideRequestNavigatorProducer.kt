/*
 * Lazily supplies a RouteNavigator: each invocation resolves it from the Koin default scope of the
 * given component callbacks, passing the optional qualifier and parameters through.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import navigation.RouteNavigator
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class RideRequestNavigatorProducer(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> RouteNavigator {

    /**
     * Resolved at call time, so the scope must be available whenever this runs.
     */
    override fun invoke(): RouteNavigator =
        callbacks.getDefaultScope().get(RouteNavigator::class, qualifier, parameters)
}
