/*
 * Obtains the Retrofit instance from the scope and returns the RideApi implementation generated by
 * Retrofit's create.
 */
package app.di5

import org.koin.core.scope.Scope
import retrofit2.Retrofit
import taxi.tap30.api.RideApi
import org.koin.core.parameter.ParametersHolder

object RideApiFactory : Function2<Scope, ParametersHolder, RideApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): RideApi {
        return scope.get<Retrofit>().create(RideApi::class.java)
    }
}
