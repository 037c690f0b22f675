/*
 * Answers HomeNavigation requests with a HomeNavigator built with no dependencies.
 */
package app.di3

import app.navigation2.HomeNavigator
import app.passenger.ride.HomeNavigation
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin `single` definition.
class HomeNavigationDefinition : Lambda<HomeNavigation>(2), Function2<Scope, ParametersHolder, HomeNavigation> {

    /**
     * Scope and parameters are unused, and the result is typed as the interface, so callers cannot
     * reach HomeNavigator-specific members.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeNavigation =
        HomeNavigator()

    companion object {
        @JvmField
        val INSTANCE = HomeNavigationDefinition()
    }
}
