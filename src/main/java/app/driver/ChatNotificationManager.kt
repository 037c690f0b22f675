package app.driver

/**
 * Ids the ride notifications are posted under: one for the live ride (the polling service's
 * foreground notification), one for the end of the ride, which the rating screen cancels, and
 * one for the service that sends the passenger's location to the trusted contacts, and one for the driver's chat messages.
 */
object ChatNotificationManager {
    const val rideNotificationId = 1001
    const val sendUserLocationNotificationId = 1003
    const val chatNotificationId = 1006
    val endRideNotificationId: Int = NotificationIds.getEndRideNotificationId
}

/** Id the in-ride question notification is posted under. */
const val questionNotificationId = 1002

/** Ids the yellow and the red driver-delay notifications are posted under. */
const val yellowDelayNotificationId = 1004
const val redDelayNotificationId = 1005

/** Id the show-up time notice is posted under; the in-ride dismiss handler cancels it once no driver is on the way. */
const val showUpTimeNotificationId = 12099
