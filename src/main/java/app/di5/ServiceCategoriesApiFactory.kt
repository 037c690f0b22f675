package app.di5

import org.koin.core.scope.Scope
import retrofit2.Retrofit
import taxi.tap30.api.ServiceCategoriesApi

object ServiceCategoriesApiFactory : Function2<Scope, fp.a_2, ServiceCategoriesApi> {
    override fun invoke(scope: Scope, params: fp.a_2): ServiceCategoriesApi {
        // Uses the scope's shared Retrofit, so the base URL and client come from there.
        return scope.get<Retrofit>().create(ServiceCategoriesApi::class.java)
    }
}
