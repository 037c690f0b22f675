/*
 * Resolves BottomSheetStateEventFlow from a Koin scope on demand; each invocation passes the
 * stored qualifier and parameters to scope.get, so the lookup happens at call time rather than
 * when the provider is built.
 */
package taxi.tap30.passenger.ui.controller.ride

import app.events2.BottomSheetStateEventFlow
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class BottomSheetStateEventFlowProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> BottomSheetStateEventFlow {
    override fun invoke(): BottomSheetStateEventFlow = scope.get(BottomSheetStateEventFlow::class, qualifier, parameters)
}
