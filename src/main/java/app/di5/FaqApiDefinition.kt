/*
 * Koin definition that creates the FaqApi client from the scope's Retrofit instance. Lookup
 * parameters are ignored.
 */
package app.di5

import retrofit2.Retrofit
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import taxi.tap30.api.FaqApi

object FaqApiDefinition : Function2<Scope, ParametersHolder, FaqApi> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): FaqApi = scope.get<Retrofit>().create(FaqApi::class.java)
}
