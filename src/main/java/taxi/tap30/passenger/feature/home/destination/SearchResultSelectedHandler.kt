/*
 * Handles choosing a search result. It collapses and clears the search box and sets the given flag
 * to true. It records the choice in the search and home view models and logs it. It then
 * preselects the result and closes search before refreshing the destination.
 */
package taxi.tap30.passenger.feature.home.destination

import analytics2.log
import taxi.tap30.api.toCoordinates
import app.home.preview.ExpansionState
import app.resources7.SearchResult
import androidx.compose.runtime.MutableState
import search.model.PreselectedFromSearch
import search.model.SearchResultItem
import searchevents.selectSearchResultEvent
import taxi.tap30.passenger.domain.entity.toLatLng

class SearchResultSelectedHandler(
    private val screen: SelectNewDestinationScreen,
    private val flag: MutableState<Boolean>,
) : (SearchResultItem) -> Unit {

    override operator fun invoke(result: SearchResultItem) {
        //hide expanded search view
        screen.homeViewModel.updateSearchBoxState(
            ExpansionState.Collapsed
        )

        //clear items
        screen.searchViewModel().onSearchTextChanged("", screen.mapState.currentLocation().toLatLng())

        DestinationSearchCallbacks.setFlag(flag, true)

        //update search view
        screen.searchViewModel().userSelectedResult(
            result
        )

        //log search result selected
        log(selectSearchResultEvent)

        // The same result id and converted coordinates feed both the home search result and the
        // screen preselection below.
        screen.homeViewModel.setSearchResult(
            SearchResult(
                id = result.id,
                coordinate = result.location.toCoordinates()
            )
        )
        screen.preselected = PreselectedFromSearch(
            id = result.id,
            coordinates = result.location.toCoordinates()
        )
        // Search is closed and the preselection set before refreshDestination, so the refresh runs
        // with both already in place.
        screen.isSearchActive = false
        screen.refreshDestination()
    }

}
