/*
 * Holds a place to deliver to: its map coordinate, description, building and optional apartment.
 */
package app.plate.model

data class Address(
    val coordinate: Coordinate,
    val description: String,
    val buildingNumber: String,
    val apartmentNumber: String?
)
