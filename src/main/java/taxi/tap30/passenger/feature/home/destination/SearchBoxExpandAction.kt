/*
 * Expands the search box. It tells the search map view model its view was created, sets the state
 * to Expanded, then logs the tap event.
 */
package taxi.tap30.passenger.feature.home.destination

import analytics2.log
import app.home.preview.ExpansionState
import home.tapSearchBoxEvent

class SearchBoxExpandAction(
    private val screen: SelectNewDestinationScreen,
) : () -> Unit {

    override operator fun invoke() {
        screen.searchMapViewModel.searchViewIsCreated()
        screen.homeViewModel.updateSearchBoxState(ExpansionState.Expanded)
        log(tapSearchBoxEvent)

    }

}
