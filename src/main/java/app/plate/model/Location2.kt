/*
 * Wraps a single coordinate; toString prints it under the name Location.
 */
package app.plate.model

data class Location2(
    val coordinate: Coordinate,
) {
    override fun toString(): String = "Location(coordinate=$coordinate)"
}
