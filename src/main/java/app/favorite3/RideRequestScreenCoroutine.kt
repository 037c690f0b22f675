package app.favorite3

import taxi.tap30.passenger.domain.entity.AppServiceType

class RideRequestScreenCoroutine(
  private val viewModel: FavoriteViewModel
) {
  suspend fun run(serviceType: AppServiceType) {
    // Fetches with forceFetch false, whichever service type is passed in.
    viewModel.fetchSmartLocations(forceFetch = false)
  }
}
