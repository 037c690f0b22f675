/*
 * Holds one search result; unlike the query's location, this location cannot be null.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName keeps the encoded type name stable if the class is renamed.
 */
@Serializable
@SerialName("data.SearchResultItemDto")
data class SearchResultItemDto(
    val id: String,
    val type: String,
    val iconUrl: String,
    val location: CoordinateDto,
    val title: String,
    val subtitle: String,
)
