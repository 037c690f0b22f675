/*
 * Describes one search result entry by its id, type, location, icon and display text.
 */
package app.plate.model

data class SearchResultItem(
    val id: String,
    val type: String,
    val iconUrl: String,
    val location: Coordinate,
    val title: String,
    val subtitle: String
)
