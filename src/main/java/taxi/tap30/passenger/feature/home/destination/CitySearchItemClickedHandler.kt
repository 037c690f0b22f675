/*
 * Handles a tap on a city search item by logging it, setting the given flag to true, preselecting
 * that city's camera on the screen and closing search.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.compose.runtime.MutableState
import search.model.PreselectedCamera
import search.model.SearchCityItemWithFormattedDistance

class CitySearchItemClickedHandler(
    private val screen: SelectNewDestinationScreen,
    private val flag: MutableState<Boolean>,
) : (SearchCityItemWithFormattedDistance) -> Unit {

    override operator fun invoke(searchCityItem: SearchCityItemWithFormattedDistance) {
        screen.homeViewModel.logCitySearchItemClicked()
        DestinationSearchCallbacks.setFlag(flag, true)
        val camera = searchCityItem.item.camera
        screen.preselected = PreselectedCamera(
            camera = camera
        )
        // Both screen fields are set before refreshDestination is called, so the refresh runs
        // after they hold their new values.
        screen.isSearchActive = false
        screen.refreshDestination()
    }

}
