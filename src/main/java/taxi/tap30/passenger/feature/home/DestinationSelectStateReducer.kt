/*
 * Switches the home state to the destination-select page and collapses the expansion state,
 * keeping the selected location and other fields.
 */
package taxi.tap30.passenger.feature.home

import app.home.preview.ExpansionState

internal data object DestinationSelectStateReducer :
    (HomeViewModel.HomeState) -> HomeViewModel.HomeState {
    override fun invoke(state: HomeViewModel.HomeState): HomeViewModel.HomeState =
        state.copy(
            page = HomeViewModel.HomePage.DestinationSelect,
            expansionState = ExpansionState.Collapsed,
        )
}
