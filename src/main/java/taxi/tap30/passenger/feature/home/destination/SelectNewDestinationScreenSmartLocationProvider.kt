/*
 * Supplies a RouteNavigator on demand through Koin's default scope of the given component
 * callbacks, forwarding the stored qualifier and parameters into every lookup.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import navigation.RouteNavigator
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [RouteNavigator] from the default Koin scope of the component callbacks.
 */
class SelectNewDestinationScreenSmartLocationProvider(
    componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<RouteNavigator> {
    private val callbacks = componentCallbacks

    /**
     * Each call repeats the resolution, so instance sharing depends on the Koin definition, and a
     * missing definition makes the lookup throw.
     */
    override fun invoke(): RouteNavigator =
        callbacks.getDefaultScope().get(RouteNavigator::class, qualifier, parameters)
}
