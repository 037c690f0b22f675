package taxi.tap30.passenger.domain.entity

/**
 * A ticket the passenger sends about an FAQ question, optionally about one ride.
 */
data class NewTicket(
    val questionId: String,
    val rideId: String?,
    val description: String,
)
