/*
 * Koin definition that returns a new PlaceEventFlow on every invocation. It needs no dependencies
 * and ignores lookup parameters.
 */
package app.di5

import app.events2.PlaceEventFlow
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object PlaceEventFlowDefinition : Function2<Scope, ParametersHolder, PlaceEventFlow> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): PlaceEventFlow = PlaceEventFlow()
}
