package app.driver

/**
 * Ids the ride notifications are posted under: one for the live ride (the polling service's
 * foreground notification) and one for the end of the ride, which the rating screen cancels.
 */
object ChatNotificationManager {
    const val rideNotificationId = 1001
    val endRideNotificationId: Int = NotificationIds.getEndRideNotificationId
}

/** Id the in-ride question notification is posted under. */
const val questionNotificationId = 1002
