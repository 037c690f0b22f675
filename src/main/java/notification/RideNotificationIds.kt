package notification

import app.driver.ChatNotificationManager

/** The id the live ride notification is posted under. */
fun getRideNotificationId(): Int = ChatNotificationManager.rideNotificationId
