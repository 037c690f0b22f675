package app.di5

import org.koin.core.scope.Scope
import retrofit2.Retrofit
import taxi.tap30.api.HintApi

object HintApiFactory : Function2<Scope, fp.a_2, HintApi> {
    override fun invoke(scope: Scope, params: fp.a_2): HintApi {
        // Retrofit builds a proxy for the interface, so a Retrofit binding must exist here.
        return scope.get<Retrofit>().create(HintApi::class.java)
    }
}
