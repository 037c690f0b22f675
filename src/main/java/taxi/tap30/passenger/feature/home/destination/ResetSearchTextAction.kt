/*
 * Collapses the search box, then clears the search query. The map's current location is sent along
 * with the empty text.
 */
package taxi.tap30.passenger.feature.home.destination

import app.home.preview.ExpansionState
import taxi.tap30.passenger.domain.entity.toLatLng

class ResetSearchTextAction(
    private val screen: SelectNewDestinationScreen,
) : () -> Unit {

    override operator fun invoke() {
        // Collapse is requested before the text is cleared.
        screen.homeViewModel.updateSearchBoxState(
            ExpansionState.Collapsed
        )
        screen.searchViewModel().onSearchTextChanged(
            "",
            screen.mapState.currentLocation().toLatLng()
        )
    }

}
