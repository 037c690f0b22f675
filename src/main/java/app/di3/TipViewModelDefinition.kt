/*
 * Builds a TipViewModel for one ride, with the RideId from the lookup's parameters and its stores
 * and use cases from the scope.
 */
package app.di3

import app.ride.tip.TipViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import taxi.tap30.passenger.domain.entity.RideId

internal object TipViewModelDefinition : (Scope, ParametersHolder) -> TipViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TipViewModel {
        // Registered as a factory, so each ride's RideId gives its own view model; a missing first
        // parameter fails the lookup.
        val rideId = parametersHolder.component1<RideId>()
        return TipViewModel(
            rideId = rideId,
            rideStore = scope.get(),
            tippingInfoRepository = scope.get(),
            creditUpdateUseCase = scope.get(),
            paymentSettingUseCase = scope.get(),
            updateTipUseCase = scope.get()
        )
    }
}
