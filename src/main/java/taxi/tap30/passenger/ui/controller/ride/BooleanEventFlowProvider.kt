/*
 * Resolves BooleanEventFlow from a Koin scope on demand: each invocation calls scope.get with the
 * stored qualifier and parameters, so nothing is looked up at construction.
 */
package taxi.tap30.passenger.ui.controller.ride

import app.events2.BooleanEventFlow
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class BooleanEventFlowProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> BooleanEventFlow {
    override fun invoke() = scope.get<BooleanEventFlow>(BooleanEventFlow::class, qualifier, parameters)
}
