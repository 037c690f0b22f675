/*
 * Resolves a payment Action from the stored Koin scope on each call, using the stored qualifier
 * and parameters.
 */
package taxi.tap30.passenger.ui.controller.ride

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import payment2.Action

class ResolveFirstDependency(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<Action> {
    override fun invoke(): Action {
        // Koin throws if no matching definition exists.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
