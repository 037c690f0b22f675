/*
 * Fetches Retrofit from the scope and returns the HintApi implementation that Retrofit's create
 * generates for that interface.
 */
package app.di5

import org.koin.core.scope.Scope
import retrofit2.Retrofit
import taxi.tap30.api.HintApi
import org.koin.core.parameter.ParametersHolder

object HintApiFactory : Function2<Scope, ParametersHolder, HintApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): HintApi {
        return scope.get<Retrofit>().create(HintApi::class.java)
    }
}
