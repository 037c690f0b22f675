/*
 * Sends each typed text, with the map's current location, to the search view model, then logs a
 * typing event.
 */
package taxi.tap30.passenger.feature.home.destination

import analytics2.log
import searchevents.searchTypeEvent
import taxi.tap30.passenger.domain.entity.toLatLng

class SearchTextChangedHandler(
    private val screen: SelectNewDestinationScreen,
) : (String) -> Unit {

    override operator fun invoke(text: String) {
        screen.searchViewModel().onSearchTextChanged(
            text,
            screen.mapState.currentLocation().toLatLng()
        )
        // One event is logged per text change, after the search request is made.
        log(searchTypeEvent)
    }

}
