/*
 * Builds UpdatePaymentSettingAfterRide from the scope's GetRideUseCase and payment Action
 * bindings, resolving each by type without a qualifier and ignoring any injection parameters.
 */
package app.di3

import app.notification.showup.UpdatePaymentSettingAfterRide
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payment2.Action
import ridestate.GetRideUseCase

@Suppress("ClassName")
object UpdatePaymentSettingAfterRideDefinition : Lambda<UpdatePaymentSettingAfterRide>(2), Function2<Scope, ParametersHolder, UpdatePaymentSettingAfterRide> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdatePaymentSettingAfterRide {
        // A missing binding for either type makes this lookup throw, so no partly built instance
        // is returned.
        return UpdatePaymentSettingAfterRide(scope.get(GetRideUseCase::class, null, null),
                scope.get(Action::class, null, null))
    }
}
