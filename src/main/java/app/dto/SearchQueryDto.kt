package app.dto

import kotlinx.serialization.Serializable

/** A place search: [query] around [location] (may be unknown), biased to the map camera [cam]. */
@Serializable
data class SearchQueryDto(
    val query: String,
    val location: CoordinateDto?,
    val cam: CoordinateDto,
    val geo: String,
)
