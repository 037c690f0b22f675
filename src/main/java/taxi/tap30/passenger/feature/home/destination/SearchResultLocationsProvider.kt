/*
 * Supplies the current search result locations. It reads the Compose state's value on each call,
 * not once at construction.
 */
package taxi.tap30.passenger.feature.home.destination

import app.state.Resource
import androidx.compose.runtime.State
import search.model.SearchMapState
import search.model.SearchResultItem

class SearchResultLocationsProvider(
    private val state: State<SearchMapState>,
) : () -> Resource<List<SearchResultItem>> {

    override operator fun invoke(): Resource<List<SearchResultItem>> = state.value.searchResultItemLocations

}
