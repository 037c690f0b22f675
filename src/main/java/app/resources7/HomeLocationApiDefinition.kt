/*
 * Produces the LocationApi service by asking the scope's Retrofit instance to implement that
 * interface.
 */
package app.resources7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import taxi.tap30.api.LocationApi

object HomeLocationApiDefinition : Function2<Scope, ParametersHolder, LocationApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocationApi {
        // Retrofit.create builds a proxy bound to that Retrofit's configuration.
        return scope.get<Retrofit>(Retrofit::class, null, null).create(LocationApi::class.java)
    }
}
