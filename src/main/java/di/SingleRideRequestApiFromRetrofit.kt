package di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import riderequest.RideRequestApi

/**
 * Retrofit generates the RideRequestApi implementation from the scope's Retrofit instance.
 */
internal object SingleRideRequestApiFromRetrofit : Function2<Scope, ParametersHolder, RideRequestApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RideRequestApi =
        scope.get<Retrofit>().create(RideRequestApi::class.java)
}
