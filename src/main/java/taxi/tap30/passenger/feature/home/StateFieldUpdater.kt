/*
 * Returns a copy of the home state with its expansion state set to the held value and nothing else
 * changed.
 */
package taxi.tap30.passenger.feature.home

import app.home.preview.ExpansionState

class StateFieldUpdater(
    private val expansionState: ExpansionState,
) : (HomeViewModel.HomeState) -> HomeViewModel.HomeState {
    override fun invoke(state: HomeViewModel.HomeState) = state.copy(expansionState = expansionState)
}
