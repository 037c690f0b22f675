/*
 * Holds a search hit's id and its coordinates.
 */
package app.resources7

import taxi.tap30.passenger.domain.entity.Coordinates

data class SearchResult(
    val id: String,
    val location: Coordinates
)
