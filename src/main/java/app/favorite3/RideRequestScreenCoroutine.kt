package app.favorite3

import taxi.tap30.passenger.domain.entity.AppServiceType

class RideRequestScreenCoroutine(
  private val viewModel: FavoriteViewModel
) {
  suspend fun run(serviceType: AppServiceType) {
    // A fetch that is not forced (a silent one), whichever service type is passed in.
    viewModel.fetchSmartLocations(isSilent = true)
  }
}
