/*
 * Repeats the plain collapse action step for step: it marks the search box collapsed, then sends
 * empty search text with the map's current location.
 */
package taxi.tap30.passenger.feature.home.ride.request

import app.home.preview.ExpansionState
import taxi.tap30.passenger.domain.entity.toLatLng

internal class CollapseSearchBoxAndClearAction(
    private val screen: RideRequestScreen
) : () -> Unit {
    public override fun invoke() {
        screen.homeViewModel.updateSearchBoxState(ExpansionState.Collapsed)
        screen.searchViewModel().onSearchTextChanged("", screen.mapState.currentLocation().toLatLng())
    }
}
