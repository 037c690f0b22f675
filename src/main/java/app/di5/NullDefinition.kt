/*
 * A definition whose invocation always returns null, typed Nothing?, and performs no scope
 * lookups.
 */
package app.di5

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object NullDefinition : (Scope, ParametersHolder) -> Nothing? {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Nothing? {
        return null
    }
}
