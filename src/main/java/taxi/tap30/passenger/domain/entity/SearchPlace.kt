/*
 * A place found by search: its full and short address and its coordinates.
 */
package taxi.tap30.passenger.domain.entity

data class SearchPlace(
    val address: String,
    val shortAddress: String,
    val location: Coordinates
)
