/*
 * Holds a yes/no answer with its ride id and an optional ride status.
 */
package app.ride.question

import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus

data class RideQuestionResponse(
    val response: Boolean,
    val rideId: RideId,
    val rideStatus: RideStatus?
)
