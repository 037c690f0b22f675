/*
 * Constructs a new StateHolder each time; no dependencies come from the scope.
 */
package app.di5

import app.store.StateHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StateHolderFactory : (Scope, ParametersHolder) -> StateHolder {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        StateHolder()
}
