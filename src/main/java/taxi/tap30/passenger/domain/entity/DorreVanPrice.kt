package taxi.tap30.passenger.domain.entity

/**
 * The urgent price offered for a ride.
 */
data class DorreVanPrice(
    val rideId: RideId,
    val dorreVanPrice: Long
)
