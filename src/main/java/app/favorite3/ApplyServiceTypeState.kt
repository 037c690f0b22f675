/*
 * Reducer that returns a copy of the favorite view state with only the service type replaced by
 * the one given at construction.
 */
package app.favorite3

import taxi.tap30.passenger.domain.entity.AppServiceType

class ApplyServiceTypeState(
  private val type: AppServiceType
) : (FavoriteViewModel.FavoriteViewState) -> FavoriteViewModel.FavoriteViewState {
  override fun invoke(state: FavoriteViewModel.FavoriteViewState): FavoriteViewModel.FavoriteViewState {
    return state.copy(appServiceType = type)
  }
}
