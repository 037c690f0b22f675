/*
 * Returns a copy of the home state with its search state cleared to null.
 */
package taxi.tap30.passenger.feature.home

internal data object ClearStateReducer : (HomeViewModel.HomeState) -> HomeViewModel.HomeState {
    override fun invoke(state: HomeViewModel.HomeState): HomeViewModel.HomeState =
        state.copy(searchState = null)
}
