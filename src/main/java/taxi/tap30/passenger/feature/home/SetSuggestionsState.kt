/*
 * Replaces the state's destinations with the given coordinates, each converted to a LatLng and
 * marked with true; an empty list clears them.
 */
package taxi.tap30.passenger.feature.home

import app.resources7.SelectedLocation
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng

internal class SetSuggestionsState(private val coordinates: List<Coordinates>) : (HomeViewModel.HomeState) -> HomeViewModel.HomeState {
    override fun invoke(state: HomeViewModel.HomeState) = state.copy(destinations = coordinates.map { SelectedLocation(it.toLatLng(), true) })
}
