package marker

/**
 * The ride preview map's markers: the origin and each destination, each with its optional address marker, and
 * whether the route between them is drawn.
 */
data class LocationPair(
    val origin: Pair<MarkerInfo, MarkerInfo?>,
    val destinations: List<Pair<MarkerInfo, MarkerInfo?>>,
    val showRoute: Boolean,
)
