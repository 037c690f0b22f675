/*
 * Turns a Koin lookup of RouteNavigator into a no-argument function that resolves only when
 * called.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import android.content.ComponentCallbacks
import navigation.RouteNavigator
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * @see [RouteNavigator]
 */
private class RouteNavigatorProvider(
    private val `callbacks`: ComponentCallbacks,
    private val `qualifier`: Qualifier?,
    private val `parameters`: ParametersDefinition?,
) : ()->RouteNavigator{
    /**
     * Each call queries the callbacks' default Koin scope, forwarding the nullable qualifier and
     * parameters untouched.
     */
    override fun invoke(): RouteNavigator =
        `callbacks`.getDefaultScope(
        ).`get`(
            RouteNavigator::class,
            `qualifier`,
            `parameters`,
        )
}
