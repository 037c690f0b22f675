/*
 * Returns a copy of the home state whose appServiceType is the given type; all other fields are
 * unchanged.
 */
package taxi.tap30.passenger.feature.home

import taxi.tap30.passenger.domain.entity.AppServiceType

internal class ServiceTypeStateUpdate(
    private val serviceType: AppServiceType
) : (HomeViewModel.HomeState) -> HomeViewModel.HomeState {
    override fun invoke(state: HomeViewModel.HomeState): HomeViewModel.HomeState =
        state.copy(appServiceType = serviceType)
}
