/*
 * Resolves a BottomSheetStateEventFlow from the stored Koin scope on each call, using the stored
 * qualifier and parameters.
 */
package taxi.tap30.passenger.ui.controller.ride

import app.events2.BottomSheetStateEventFlow
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ResolveThirdDependency(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<BottomSheetStateEventFlow> {
    override fun invoke(): BottomSheetStateEventFlow {
        // Koin throws if the scope has no definition matching this type and qualifier.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
