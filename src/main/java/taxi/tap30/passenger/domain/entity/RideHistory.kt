package taxi.tap30.passenger.domain.entity

/**
 * One ride of the passenger's history list: where it went, the service's key and when it was asked for.
 */
data class RideHistory(
    val id: RideId,
    val origin: Place,
    val destinations: List<Place>,
    val service: String,
    val createdAt: TimeEpoch
)
