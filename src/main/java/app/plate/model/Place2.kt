/*
 * Describes a place by full address, short address and Coordinate, and toString labels it Place.
 */
package app.plate.model

data class Place2(
    val address: String,
    val shortAddress: String,
    val location: Coordinate
) {
    override fun toString(): String =
        "Place(address=$address, shortAddress=$shortAddress, location=$location)"
}
