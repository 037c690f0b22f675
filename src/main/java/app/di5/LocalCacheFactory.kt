package app.di5

import app.store.LocalCache
import parameters.ParametersHolder
import org.koin.core.scope.Scope

object LocalCacheFactory : (Scope, ParametersHolder) -> LocalCache {
    /**
     * No dependencies; scope and parameters are unused, and a new LocalCache is built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LocalCache()
}
