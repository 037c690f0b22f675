package app.di5

import org.koin.core.scope.Scope
import retrofit2.Retrofit
import taxi.tap30.api.UserApi

object UserApiFactory : Function2<Scope, fp.a_2, UserApi> {
    override fun invoke(scope: Scope, params: fp.a_2): UserApi {
        // Retrofit generates the UserApi instance from the interface's annotations at runtime.
        return scope.get<Retrofit>().create(UserApi::class.java)
    }
}
