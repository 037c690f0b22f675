/*
 * Returns a new BooleanStateFlow on each invoke; the Koin scope and parameters go unused.
 */
package app.di5

import app.events2.BooleanStateFlow
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BooleanStateFlowDefinition : (Scope, ParametersHolder) -> BooleanStateFlow {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        BooleanStateFlow()
}
