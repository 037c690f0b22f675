package search.model

import app.state.EmptyState
import app.state.IdleState
import app.state.Resource
import taxi.tap30.Favorite

/**
 * Results start as EmptyState but favorites as IdleState, and the query starts null.
 */
data class SearchMapState(
    val searchResultItemLocations: Resource<List<SearchResultItem>> = EmptyState,
    val searchQuery: String? = null,
    val favorites: Resource<List<Favorite>> = IdleState,
)
