/*
 * Sets the home search box to collapsed through the home view model, then sends empty search text
 * with the map's current location as a LatLng.
 */
package taxi.tap30.passenger.feature.home.ride.request

import app.home.preview.ExpansionState
import taxi.tap30.passenger.domain.entity.toLatLng

internal class CollapseSearchBoxAction(
    private val screen: RideRequestScreen
) : () -> Unit {
    public override fun invoke() {
        screen.homeViewModel.updateSearchBoxState(ExpansionState.Collapsed)
        screen.searchViewModel().onSearchTextChanged("", screen.mapState.currentLocation().toLatLng())
    }
}
