/*
 * Returns a new lookup of BrateNorNavigator from the held Koin scope on each call, using the
 * stored qualifier and parameters, so a caller can keep a deferred factory.
 */
package taxi.tap30.passenger.ui.controller

import app.passenger.ride.BrateNorNavigator
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class BrateNorScreenBrateNorNavigatorProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> BrateNorNavigator {

    override fun invoke(): BrateNorNavigator {
        // Nothing is cached here, so every call repeats the lookup.
        return scope.get(clazz = BrateNorNavigator::class, qualifier = qualifier, parameters = parameters)
    }

}
