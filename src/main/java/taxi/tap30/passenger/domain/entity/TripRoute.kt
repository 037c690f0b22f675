package taxi.tap30.passenger.domain.entity

/**
 * The route the passenger is planning: one origin and the destinations in order.
 */
data class TripRoute(
    val origin: Place,
    val destinations: List<Place>
)
