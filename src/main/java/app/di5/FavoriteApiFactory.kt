/*
 * Asks the scope for the shared Retrofit instance and lets Retrofit generate a FavoriteApi
 * implementation from that interface.
 */
package app.di5

import org.koin.core.scope.Scope
import retrofit2.Retrofit
import taxi.tap30.api.FavoriteApi
import org.koin.core.parameter.ParametersHolder

object FavoriteApiFactory : Function2<Scope, ParametersHolder, FavoriteApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): FavoriteApi {
        return scope.get<Retrofit>().create(FavoriteApi::class.java)
    }
}
