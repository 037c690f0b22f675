/*
 * Koin definition that creates the InitialApi client through the Retrofit instance resolved from
 * the scope, ignoring lookup parameters.
 */
package app.di5

import retrofit2.Retrofit
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import taxi.tap30.api.InitialApi

object InitialApiDefinition : Function2<Scope, ParametersHolder, InitialApi> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): InitialApi = scope.get<Retrofit>().create(InitialApi::class.java)
}
