/*
 * Koin definition that returns a new BottomSheetStateChangeEventFlow on every invocation. It takes
 * nothing from the scope and ignores any parameters passed at lookup.
 */
package app.di5

import app.events2.BottomSheetStateChangeEventFlow
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object BottomSheetStateChangeEventFlowDefinition : Function2<Scope, ParametersHolder, BottomSheetStateChangeEventFlow> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): BottomSheetStateChangeEventFlow = BottomSheetStateChangeEventFlow()
}
