/*
 * Pulls the Retrofit instance from the Koin scope and returns the ServiceCategoriesApi
 * implementation that Retrofit generates for that interface.
 */
package app.di5

import org.koin.core.scope.Scope
import retrofit2.Retrofit
import taxi.tap30.api.ServiceCategoriesApi
import org.koin.core.parameter.ParametersHolder

object ServiceCategoriesApiFactory : Function2<Scope, ParametersHolder, ServiceCategoriesApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): ServiceCategoriesApi {
        return scope.get<Retrofit>().create(ServiceCategoriesApi::class.java)
    }
}
