/*
 * Creates UpdateRideSetting from the RideApi2 binding and the PaymentSettingsApi binding, the
 * latter passed as setRideUseCase; caller parameters are not read.
 */
package di

import ridestate.PaymentSettingsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import passenger.api.RideApi2
import app.delivery.contact.UpdateRideSetting

internal object FactoryUpdateRideSetting : Function2<Scope, ParametersHolder, UpdateRideSetting> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateRideSetting =
        app.delivery.contact.UpdateRideSetting(
            rideRepository = scope.get<RideApi2>(),
            setRideUseCase = scope.get<PaymentSettingsApi>()
        )
}
