/*
 * Returns a new lookup of HomeNavigation from the held Koin scope on each call, using the stored
 * qualifier and parameters, so a caller can keep a deferred factory.
 */
package taxi.tap30.passenger.ui.controller

import app.passenger.ride.HomeNavigation
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class BrateNorScreenHomeNavigationProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> HomeNavigation {

    override fun invoke(): HomeNavigation {
        // Nothing is cached here, so every call repeats the lookup.
        return scope.get(clazz = HomeNavigation::class, qualifier = qualifier, parameters = parameters)
    }

}
