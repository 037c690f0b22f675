/*
 * Koin definition that returns a new BooleanEventFlow on every invocation. It needs no
 * dependencies and ignores lookup parameters.
 */
package app.di5

import app.events2.BooleanEventFlow
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object BooleanEventFlowDefinition : Function2<Scope, ParametersHolder, BooleanEventFlow> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): BooleanEventFlow = BooleanEventFlow()
}
