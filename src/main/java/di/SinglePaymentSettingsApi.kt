package di

import ridestate.PaymentSettingsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.usecase.RideStateHolder

/**
 * Returns the RideStateHolder binding, which implements PaymentSettingsApi.
 */
internal object SinglePaymentSettingsApi : Function2<Scope, ParametersHolder, PaymentSettingsApi> {
    // Same instance as the RideStateHolder singleton.
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentSettingsApi =
        scope.get<RideStateHolder>()
}
