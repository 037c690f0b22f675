/*
 * Sends each text change to the search view model with the map's current location, then logs a
 * search-typing event.
 */
package taxi.tap30.passenger.feature.home.ride.request

import analytics2.log
import taxi.tap30.passenger.domain.entity.toLatLng
import tracking.searchTypeEvent

internal class SearchTextListener(
    private val screen: RideRequestScreen
) : (String) -> Unit {
    public override fun invoke(text: String) {
        screen.searchViewModel().onSearchTextChanged(text, screen.mapState.currentLocation().toLatLng())
        log(searchTypeEvent)
    }
}
