/*
 * Returns a copy of the home state on the origin-select page, leaving every other field unchanged.
 */
package taxi.tap30.passenger.feature.home

internal data object OriginSelectStateReducer :
    (HomeViewModel.HomeState) -> HomeViewModel.HomeState {
    override fun invoke(state: HomeViewModel.HomeState): HomeViewModel.HomeState =
        state.copy(page = HomeViewModel.HomePage.OriginSelect)
}
