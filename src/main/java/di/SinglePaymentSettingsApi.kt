package di

import ridestate.PaymentSettingsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecase.SaveUser

/**
 * The SaveUser binding must also implement PaymentSettingsApi, or the cast throws.
 */
internal object SinglePaymentSettingsApi : Function2<Scope, ParametersHolder, PaymentSettingsApi> {
    // Same instance as the SaveUser singleton.
    override fun invoke(p1: Scope, p2: ParametersHolder): PaymentSettingsApi =
        p1.get<SaveUser>() as PaymentSettingsApi
}
