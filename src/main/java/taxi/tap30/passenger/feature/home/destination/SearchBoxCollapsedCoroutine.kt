/*
 * Clears the search text, using the map's current location, but only when the state given at
 * construction is Collapsed.
 */
package taxi.tap30.passenger.feature.home.destination

import app.home.preview.ExpansionState
import taxi.tap30.passenger.domain.entity.toLatLng

class SearchBoxCollapsedCoroutine(
    private val state: ExpansionState,
    private val screen: SelectNewDestinationScreen,
) {

    operator fun invoke() {
        // The state is fixed when the object is built; any other state makes invoke a no-op.
        if (state == ExpansionState.Collapsed) {
            screen.searchViewModel().onSearchTextChanged(
                "",
                screen.mapState.currentLocation().toLatLng()
            )
        }
    }

}
