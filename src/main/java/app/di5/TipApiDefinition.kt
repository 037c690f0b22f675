package app.di5

import org.koin.core.scope.Scope
import retrofit2.Retrofit
import app.ride.tip.TipApi

internal object TipApiDefinition : (Scope, fp.a_2) -> TipApi {
    override fun invoke(scope: Scope, parametersHolder: fp.a_2): TipApi {
        val retrofit = scope.get<Retrofit>()
        // Each call creates a new TipApi proxy from the scope's Retrofit.
        return retrofit.create(TipApi::class.java)
    }
}
