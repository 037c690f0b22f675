package app.di5

import org.koin.core.scope.Scope
import retrofit2.Retrofit
import taxi.tap30.api.AppApi

internal object AppApiDefinition : (Scope, fp.a_2) -> AppApi {
    override fun invoke(scope: Scope, parametersHolder: fp.a_2): AppApi {
        val retrofit = scope.get<Retrofit>()
        // Each call makes a new AppApi proxy from the scope's Retrofit.
        return retrofit.create(AppApi::class.java)
    }
}
