/*
 * Wraps the list of search result items in one serializable object.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("data.SearchResultDTO")
data class SearchResultDTO(
    val results: List<SearchResultItemDto>,
)
