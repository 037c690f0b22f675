package app.plate.model

/** A point on the map, as the order mappers send it. */
data class Location(val coordinate: Coordinate)
