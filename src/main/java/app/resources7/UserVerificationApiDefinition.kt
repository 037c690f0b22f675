/*
 * Koin definition that gets UserVerificationApi from the scope's Retrofit, calling create on every
 * invocation to produce a generated implementation of the interface.
 */
package app.resources7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object UserVerificationApiDefinition : Function2<Scope, ParametersHolder, UserVerificationApi> {
    @Override
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserVerificationApi {
        return scope.get<Retrofit>(Retrofit::class, null, null).create(UserVerificationApi::class.java)
    }

}
