/*
 * Puts a chosen coordinate into the home state's destination list as an approved entry.
 */
package taxi.tap30.passenger.feature.home

import app.resources7.SelectedLocation
import com.zalrerex.cartographer.LatLng

class DestinationUpdater(
    private val latLng: LatLng,
) : (HomeViewModel.HomeState) -> HomeViewModel.HomeState {
    override fun invoke(state: HomeViewModel.HomeState): HomeViewModel.HomeState {
        // Only a trailing destination that is not approved is replaced. With [A approved, B not
        // approved], B gets the new point. With [A approved] or an empty list, a new approved
        // entry is appended.
        val lastDestination = state.destinations.lastOrNull()?.takeIf { !it.isApproved }

        return if (lastDestination != null) {
            state.copy(destinations = state.destinations.dropLast(1) + lastDestination.withLocation(latLng, true))
        } else {
            state.copy(destinations = state.destinations + SelectedLocation(latLng, true))
        }
    }
}
