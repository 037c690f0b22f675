/*
 * Serves RideNavigation requests with a RideNavigator built without dependencies.
 */
package app.di3

import app.navigation2.RideNavigator
import app.passenger.ride.RideNavigation
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin `single` definition.
class RideNavigationDefinition : Lambda<RideNavigation>(2), Function2<Scope, ParametersHolder, RideNavigation> {

    /**
     * Nothing is read from scope or parameters, and the navigator is exposed only through the
     * RideNavigation interface.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RideNavigation =
        RideNavigator()

    companion object {
        @JvmField
        val INSTANCE = RideNavigationDefinition()
    }
}
