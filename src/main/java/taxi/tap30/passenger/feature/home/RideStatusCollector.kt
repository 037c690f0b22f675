package taxi.tap30.passenger.feature.home

import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.RideStatus
import app.resources7.RideAction

internal class RideStatusCollector(private val viewModel: HomeViewModel) : FlowCollector<AppServiceType> {
    override suspend fun emit(value: AppServiceType) {
        // Returns early when there is no ride, and for rating when there is no active rating.
        val ride = viewModel.getRideUseCase.ride.value ?: return
        // A ride of this service still looking for a driver opens its finding-driver screen.
        if (ride.status == RideStatus.FINDING_DRIVER && viewModel.matchesServiceCategory(ride.serviceKey, value)) {
            viewModel.openBrateNor(ride)
            return
        }
        val active = viewModel.rateDataStore.currentActiveRating() ?: return

        // Rating navigation needs a finished ride in the emitted service category whose id matches
        // the active rating.
        if (ride.status == RideStatus.FINISHED && viewModel.matchesServiceCategory(ride.serviceKey, value) && active.rideId == ride.id) {
            viewModel.navigateProvider.value = RideAction.RateById(ride.id)
        }
    }
}
