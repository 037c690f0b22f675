/*
 * Koin definition that creates the LocationApi client through the Retrofit instance resolved from
 * the scope, ignoring lookup parameters.
 */
package app.di5

import retrofit2.Retrofit
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import taxi.tap30.api.LocationApi

object LocationApiDefinition : Function2<Scope, ParametersHolder, LocationApi> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): LocationApi = scope.get<Retrofit>().create(LocationApi::class.java)
}
