/*
 * Creates a Retrofit client for app.resources7.SmartLocationApi, a different type from
 * passenger.api.SmartLocationApi. The two types resolve separately.
 */
package app.di5

import app.resources7.SmartLocationApi
import retrofit2.Retrofit
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object LocationServiceDefinition : Function2<Scope, ParametersHolder, SmartLocationApi> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): SmartLocationApi = scope.get<Retrofit>().create(SmartLocationApi::class.java)
}
