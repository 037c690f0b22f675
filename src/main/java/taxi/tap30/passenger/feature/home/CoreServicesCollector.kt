/*
 * Handles each emitted service type while no ride is present. It reads the current core service
 * data, stores the active rating and tip, and fetches a finished-ride receipt. It then sets the
 * home navigation target from the rating, tip and block state.
 */
package taxi.tap30.passenger.feature.home

import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.RideId
import app.resources7.SheetEvent

internal class CoreServicesCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<AppServiceType> {
    override suspend fun emit(value: AppServiceType) {
        // Any current ride stops all handling, so nothing is stored or navigated while a ride
        // exists.
        if (viewModel.getRideUseCase.ride.value != null) return

        val coreWithType = viewModel.currentCoreService.getCoreWithType()
        // Without core service data only the loading state is dismissed.
        val services = coreWithType.second ?: run {
            viewModel.loadingNavigateProvider.value = SheetEvent.Dismiss
            return
        }

        // Called even when activeRating is null, passing that null on.
        viewModel.rateDataStore.updateActiveRating(services.activeRating)
        services.activeTip?.let {
            viewModel.tipDataStore.updateRideTippingInfo(RideId(it.rideId), it.tippingInfo)
        }
        // A receipt is requested only for the ride that has an active rating.
        services.activeRating?.let {
            viewModel.getRideReceipt.getFinishedRideReceipt(it.rideId)
        }

        // Navigation is set last, after the stores and receipt call above have run.
        viewModel.navigateProvider.value =
            viewModel.resolveNavigation(services.activeRating, services.activeTip, services.blockState)
    }
}
