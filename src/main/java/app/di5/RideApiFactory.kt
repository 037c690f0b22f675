package app.di5

import org.koin.core.scope.Scope
import retrofit2.Retrofit
import taxi.tap30.api.RideApi

object RideApiFactory : Function2<Scope, fp.a_2, RideApi> {
    override fun invoke(scope: Scope, params: fp.a_2): RideApi {
        // Fails at resolution if no Retrofit instance is bound in this scope.
        return scope.get<Retrofit>().create(RideApi::class.java)
    }
}
