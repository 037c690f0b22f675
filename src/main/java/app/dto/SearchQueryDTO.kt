/*
 * Carries a search request; its location and camera coordinates may be null.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("data.SearchQueryDTO")
data class SearchQueryDTO(
    val query: String,
    val location: CoordinateDto?,
    val camera: CoordinateDto?,
    val iconVersion: String,
)
