/*
 * Pairs a ride's id and status with a question payload that may be absent.
 */
package app.di

import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.feature.ride.RideQuestionDto

data class RideQuestion(
    val rideId: RideId,
    val rideStatus: RideStatus,
    val questionDto: RideQuestionDto?
)
