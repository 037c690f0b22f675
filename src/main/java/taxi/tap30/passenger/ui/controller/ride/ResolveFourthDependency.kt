/*
 * Resolves a BottomSheetStateChangeEventFlow from the stored Koin scope on each call, using the
 * stored qualifier and parameters.
 */
package taxi.tap30.passenger.ui.controller.ride

import app.events2.BottomSheetStateChangeEventFlow
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ResolveFourthDependency(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<BottomSheetStateChangeEventFlow> {
    override fun invoke(): BottomSheetStateChangeEventFlow {
        // Koin throws if the scope has no definition matching this type and qualifier.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
