package app.di5

import org.koin.core.scope.Scope
import retrofit2.Retrofit
import taxi.tap30.api.FavoriteApi

object FavoriteApiFactory : Function2<Scope, fp.a_2, FavoriteApi> {
    override fun invoke(scope: Scope, params: fp.a_2): FavoriteApi {
        // Every call creates a new Retrofit proxy for FavoriteApi.
        return scope.get<Retrofit>().create(FavoriteApi::class.java)
    }
}
