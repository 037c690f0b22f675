package app.driver

import taxi.tap30.passenger.data.NotificationService

/**
 * How a ride notification is posted: under [id], with a NotificationCompat [priority], on
 * [notificationChannel2]; a delayable one may be posted later.
 */
data class NotificationInfo(
    val id: Int,
    val priority: Int,
    val isSilentType: Boolean,
    val notificationType: Int?,
    val notificationChannel2: NotificationService.NotificationChannel2,
    val isDelayable: Boolean,
)
