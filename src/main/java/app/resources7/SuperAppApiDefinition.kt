/*
 * Koin definition that asks the scope's Retrofit to generate a SuperAppApi implementation, so the
 * base URL, HTTP client and converters all come from that Retrofit.
 */
package app.resources7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import superapp.data.SuperAppApi

internal object SuperAppApiDefinition : Function2<Scope, ParametersHolder, SuperAppApi> {
    @Override
    override fun invoke(scope: Scope, parameters: ParametersHolder): SuperAppApi {
        return scope.get<Retrofit>(Retrofit::class, null, null).create(SuperAppApi::class.java)
    }

}
