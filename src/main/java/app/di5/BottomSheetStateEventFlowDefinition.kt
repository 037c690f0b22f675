/*
 * Koin definition that creates a fresh BottomSheetStateEventFlow per invoke without resolving
 * anything from the scope or parameters.
 */
package app.di5

import app.events2.BottomSheetStateEventFlow
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BottomSheetStateEventFlowDefinition : (Scope, ParametersHolder) -> BottomSheetStateEventFlow {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        BottomSheetStateEventFlow()
}
