package app.di5

import app.events2.ArrowEventFlow
import org.koin.core.scope.Scope

internal object ReferralStoreDefinition : (Scope, fp.a_2) -> ArrowEventFlow {
    override fun invoke(scope: Scope, parametersHolder: fp.a_2): ArrowEventFlow {
        // Each call creates a separate ArrowEventFlow, and nothing is read from the scope.
        return ArrowEventFlow()
    }
}
