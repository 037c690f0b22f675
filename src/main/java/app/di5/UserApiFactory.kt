/*
 * Gets the Retrofit instance from the scope and returns the UserApi implementation that Retrofit's
 * create builds for that interface.
 */
package app.di5

import org.koin.core.scope.Scope
import retrofit2.Retrofit
import taxi.tap30.api.UserApi
import org.koin.core.parameter.ParametersHolder

object UserApiFactory : Function2<Scope, ParametersHolder, UserApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): UserApi {
        return scope.get<Retrofit>().create(UserApi::class.java)
    }
}
