/*
 * Creates a new LocalCache each time it is invoked; the scope and parameters are unused.
 */
package app.di5

import app.store.LocalCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocalCacheFactory : (Scope, ParametersHolder) -> LocalCache {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LocalCache()
}
