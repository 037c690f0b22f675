/*
 * Builds Koin parameters holding the lazily supplied scope; that scope is created on the first
 * call, not at construction.
 */
package taxi.tap30.passenger.feature.home.ride.request

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class RideParametersProvider(private val provider: Lazy<Scope>) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        return parametersOf(provider.value)
    }
}
