/*
 * Each invocation constructs a new MapAnimateRequestFlow, without looking anything up in the scope
 * or the parameters.
 */
package app.di5

import app.events2.MapAnimateRequestFlow
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object MapAnimateRequestFlowDefinition : (Scope, ParametersHolder) -> MapAnimateRequestFlow {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MapAnimateRequestFlow {
        return MapAnimateRequestFlow()
    }
}
