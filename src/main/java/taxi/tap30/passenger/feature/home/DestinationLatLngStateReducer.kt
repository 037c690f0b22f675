/*
 * Moves the home state to destination selection at the given coordinate. It stores that point as
 * the selected location with the flag set to true, and collapses the expansion state.
 */
package taxi.tap30.passenger.feature.home

import com.zalrerex.cartographer.LatLng
import app.home.preview.ExpansionState
import app.resources7.SelectedLocation

internal class DestinationLatLngStateReducer(
    private val latLng: LatLng
) : (HomeViewModel.HomeState) -> HomeViewModel.HomeState {
    override fun invoke(state: HomeViewModel.HomeState): HomeViewModel.HomeState {
        return state.copy(
            page = HomeViewModel.HomePage.DestinationSelect,
            selectedLocation = SelectedLocation(
                latLng,
                true
            ),
            expansionState = ExpansionState.Collapsed,
        )
    }
}
