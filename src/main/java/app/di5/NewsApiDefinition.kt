/*
 * Koin definition that turns the scope's Retrofit instance into a NewsApi client through
 * Retrofit's interface proxy.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import taxi.tap30.api.NewsApi

internal object NewsApiDefinition : (Scope, ParametersHolder) -> NewsApi {
    override fun invoke(directScope: Scope, args: ParametersHolder): NewsApi {
        // create builds a proxy that implements NewsApi, using the base URL and converters already
        // set on that Retrofit.
        return directScope.get<Retrofit>(Retrofit::class, null, null).create(NewsApi::class.java)
    }
}
