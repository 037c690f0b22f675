/*
 * Koin definition that turns the scope's Retrofit instance into a SearchApi client through
 * Retrofit's interface proxy.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import taxi.tap30.api.SearchApi

internal object SearchApiDefinition : (Scope, ParametersHolder) -> SearchApi {
    override fun invoke(directScope: Scope, args: ParametersHolder): SearchApi {
        return directScope.get<Retrofit>(Retrofit::class, null, null).create(SearchApi::class.java)
    }
}
