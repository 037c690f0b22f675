/*
 * Builds a new ServiceStore on every invoke, using neither the scope nor the parameters.
 */
package app.di5

import app.store.ServiceStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BasicServiceFactory : (Scope, ParametersHolder) -> ServiceStore {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ServiceStore()
}
