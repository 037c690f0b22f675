package taxi.tap30.passenger.domain.entity

/**
 * A ride booked ahead for [reservedTime].
 */
data class PreBook(
    val id: String,
    val origin: Place,
    val destinations: List<Place>,
    val estimatedPrice: EstimatedPrice,
    val reservedTime: TimeEpoch
)
