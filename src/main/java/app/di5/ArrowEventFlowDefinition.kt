/*
 * Each invocation constructs a new ArrowEventFlow; no dependencies are resolved and the passed
 * parameters are ignored.
 */
package app.di5

import app.events2.ArrowEventFlow
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object ArrowEventFlowDefinition : (Scope, ParametersHolder) -> ArrowEventFlow {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ArrowEventFlow {
        return ArrowEventFlow()
    }
}
