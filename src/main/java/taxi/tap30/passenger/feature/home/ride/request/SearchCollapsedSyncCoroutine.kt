/*
 * Holds one expansion state. When it runs, it resets the search text to empty at the map's current
 * location, but only if that state is Collapsed.
 */
package taxi.tap30.passenger.feature.home.ride.request

import app.home.preview.ExpansionState
import taxi.tap30.passenger.domain.entity.toLatLng

internal class SearchCollapsedSyncCoroutine(
    private val state: ExpansionState,
    private val screen: RideRequestScreen
) {
    public suspend fun invokeSuspend() {
        if (state == ExpansionState.Collapsed) {
            screen.searchViewModel().onSearchTextChanged("", screen.mapState.currentLocation().toLatLng())
        }
    }
}
