package app.map.api

/** The settings a map starts with. */
data class MapOptions(
    val trafficEnabled: Boolean = false,
    val myLocationButtonEnabled: Boolean = false,
)
