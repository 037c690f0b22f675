/*
 * Serves ContextProvider as a ContextStringProvider. Its single constructor argument is resolved
 * from the scope by the inferred parameter type.
 */
package app.di5

import app.resources.ContextProvider
import app.resources.ContextStringProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ContextProviderDefinition : Function2<Scope, ParametersHolder, ContextProvider> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ContextProvider = ContextStringProvider(scope.get())
}
