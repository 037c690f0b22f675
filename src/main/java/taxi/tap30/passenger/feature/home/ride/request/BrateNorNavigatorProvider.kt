/*
 * Works as a callable that, on every call, asks Koin's default scope of the wrapped Android
 * component for a BrateNorNavigator, forwarding the optional qualifier and parameter definition to
 * that lookup.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import app.passenger.ride.BrateNorNavigator
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BrateNorNavigatorProvider(
    private val callbacks: ComponentCallbacks,
    private val valueProvider: Qualifier?,
    private val parametersDefinition: ParametersDefinition?
) : () -> BrateNorNavigator {
    override fun invoke(): BrateNorNavigator = callbacks.getDefaultScope().get(
        BrateNorNavigator::class,
        valueProvider,
        parametersDefinition
    )
}
