/*
 * Returns a new lookup of Navigator2 from the held Koin scope on each call, using the stored
 * qualifier and parameters, so a caller can keep a deferred factory.
 */
package taxi.tap30.passenger.ui.controller

import app.passenger.ride.Navigator2
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class BrateNorScreenNavigator2Provider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Navigator2 {

    override fun invoke(): Navigator2 {
        // Nothing is cached here, so every call repeats the lookup.
        return scope.get(clazz = Navigator2::class, qualifier = qualifier, parameters = parameters)
    }

}
