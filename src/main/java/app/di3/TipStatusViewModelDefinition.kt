/*
 * Builds a TipStatusViewModel for one ride, with the RideId from the lookup's parameters and its
 * use cases from the scope.
 */
package app.di3

import app.ride.tip.TipStatusViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import taxi.tap30.passenger.domain.entity.RideId

internal object TipStatusViewModelDefinition : (Scope, ParametersHolder) -> TipStatusViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TipStatusViewModel {
        // component1 reads the first parameter; a lookup without a RideId there fails.
        val rideId = parametersHolder.component1<RideId>()
        return TipStatusViewModel(
            rideId = rideId,
            errorParser = scope.get(),
            submitTipUseCase = scope.get(),
            cancelTipUseCase = scope.get()
        )
    }
}
