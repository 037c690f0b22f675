/*
 * Returns a copy of the home state with its destination list emptied.
 */
package taxi.tap30.passenger.feature.home

object ClearDestinationsState : (HomeViewModel.HomeState) -> HomeViewModel.HomeState {
    override fun invoke(state: HomeViewModel.HomeState) = state.copy(destinations = emptyList())
}
