package search.model

import app.state.IdleState
import app.state.Loading
import app.state.Resource
import taxi.tap30.Favorite

/**
 * Results start as Loading but favorites as IdleState, and the query starts null.
 */
data class SearchMapState(
    val searchResultItemLocations: Resource<List<SearchResultItem>> = Loading,
    val searchQuery: String? = null,
    val favorites: Resource<List<Favorite>> = IdleState,
)
