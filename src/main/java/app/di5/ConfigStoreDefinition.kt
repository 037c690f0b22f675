package app.di5

import app.events2.MapAnimateRequestFlow
import org.koin.core.scope.Scope

internal object ConfigStoreDefinition : (Scope, fp.a_2) -> MapAnimateRequestFlow {
    override fun invoke(scope: Scope, parametersHolder: fp.a_2): MapAnimateRequestFlow {
        // Each call creates a separate MapAnimateRequestFlow; scope and parameters go unused.
        return MapAnimateRequestFlow()
    }
}
