/*
 * Builds PrebookRideViewModel from the pre-booking API, the ride API and GetRideUseCase. Explicit
 * type arguments fix each lookup: PreBookApi is passed as preBookingRepository and RideApi2 as
 * rideRepository.
 */
package app.resources7

import app.prebook2.PrebookRideViewModel
import ridestate.GetRideUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import passenger.api.PreBookApi
import passenger.api.RideApi2

object PrebookRideViewModelDefinition :
    Function2<Scope, ParametersHolder, PrebookRideViewModel> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): PrebookRideViewModel {
        return PrebookRideViewModel(
            preBookingRepository = scope.get<PreBookApi>(),
            rideRepository = scope.get<RideApi2>(),
            getRideUseCase = scope.get<GetRideUseCase>()
        )
    }

}
