/*
 * Single search result; distance is optional when the object is built and defaults to an empty
 * string.
 */
package search.model

import taxi.tap30.api.CoordinatesDto

data class SearchResultItem(
    val id: String,
    val type: String,
    val iconUrl: String,
    val location: CoordinatesDto,
    val title: String,
    val subtitle: String,
    val distance: String = "",
)
