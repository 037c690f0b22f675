/*
 * Koin definition that creates the RideRequestApi client from the scope's Retrofit instance.
 * Lookup parameters are ignored.
 */
package app.di5

import retrofit2.Retrofit
import riderequest.RideRequestApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object RideRequestApiDefinition : Function2<Scope, ParametersHolder, RideRequestApi> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): RideRequestApi = scope.get<Retrofit>().create(RideRequestApi::class.java)
}
