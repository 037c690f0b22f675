/*
 * Pairs a ride's id with that ride's driver for the rating flow.
 */
package taxi.tap30.passenger.domain.entity

data class ActiveRating(
    val rideId: RideId,
    val driver: Driver
)
