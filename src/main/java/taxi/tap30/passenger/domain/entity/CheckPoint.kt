package taxi.tap30.passenger.domain.entity

import java.io.Serializable

/**
 * One stop of a shared ride: picking up or dropping off the passengers of rideId.
 */
data class CheckPoint(
    val rideId: RideId,
    val step: Int,
    val goal: CheckPointGoal,
    val location: Coordinates
) : Serializable
