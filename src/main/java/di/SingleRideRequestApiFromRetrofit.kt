package di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import riderequest.RideRequestApi as RideRequestAPI

/**
 * Retrofit generates the RideRequestAPI implementation from the scope's Retrofit instance.
 */
internal object SingleRideRequestApiFromRetrofit : Function2<Scope, ParametersHolder, RideRequestAPI> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RideRequestAPI =
        scope.get<Retrofit>().create(RideRequestAPI::class.java)
}
