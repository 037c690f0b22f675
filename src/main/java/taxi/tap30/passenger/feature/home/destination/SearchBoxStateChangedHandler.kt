/*
 * Forwards every expansion state it receives to the home view model unchanged and without
 * filtering.
 */
package taxi.tap30.passenger.feature.home.destination

import app.home.preview.ExpansionState

class SearchBoxStateChangedHandler(
    private val screen: SelectNewDestinationScreen,
) : (ExpansionState) -> Unit {

    override operator fun invoke(expansionState: ExpansionState) {
        screen.homeViewModel.updateSearchBoxState(expansionState)
    }

}
