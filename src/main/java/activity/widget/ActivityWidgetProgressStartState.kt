/*
 * Pairs a Long start time with a ride id that may be null.
 */
package activity.widget

import taxi.tap30.passenger.domain.entity.RideId

data class ActivityWidgetProgressStartState(
    val startTime: Long,
    val rideId: RideId?
)
