/*
 * Wraps each received service type in an ApplyServiceTypeState reducer and hands it to the view
 * model's applyState.
 */
package app.favorite3

import taxi.tap30.passenger.domain.entity.AppServiceType

class ServiceTypeCollector(
  private val viewModel: FavoriteViewModel
) {
  suspend fun collect(serviceType: AppServiceType) {
    viewModel.applyState(ApplyServiceTypeState(serviceType))
  }
}
