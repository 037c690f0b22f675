package taxi.tap30.passenger.feature.home.ride.request

import parameters.a_2
import parameters.parametersOf
import on.Scope

class RideParametersProvider(private val provider: Lazy<Scope>) : () -> a_2 {
    override fun invoke(): a_2 {
        // Reading provider.value here initialises the lazy Scope only when parameters are first
        // requested.
        return parametersOf(provider.value)
    }
}
