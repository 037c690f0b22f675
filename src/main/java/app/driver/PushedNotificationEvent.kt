package app.driver

import taxi.tap30.passenger.data.IconType
import taxi.tap30.passenger.data.NotificationType
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus

/**
 * A notice the server pushed about a ride, held until the ride notification service shows it.
 */
data class PushedNotificationEvent(
    val rideId: RideId,
    val rideStatus: RideStatus?,
    val type: NotificationType,
    val description: String,
    val iconType: IconType,
)
