/*
 * Returns a copy of the home state with its title replaced by the given text.
 */
package taxi.tap30.passenger.feature.home

class SetTitleState(
    private val title: String,
) : (HomeViewModel.HomeState) -> HomeViewModel.HomeState {
    override fun invoke(state: HomeViewModel.HomeState) = state.copy(title = title)
}
