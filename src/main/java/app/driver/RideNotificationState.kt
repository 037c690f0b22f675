/*
 * Each subclass carries the fields that one ride notification layout needs, on top of the title,
 * ride info and notification info that every state shares. Because the class is sealed, code that
 * posts a notification can branch on the subtype exhaustively.
 */
package app.driver

import android.graphics.Bitmap

/**
 * What the ride notification shows for one ride state: built by ShowUpNotificationUseCase, posted by
 * RideNotificationMicroService.
 */
sealed class RideNotificationState {
    abstract val title: String
    /**
     * RideInfo holds its own nullable bitmap. The states that declare a non-null imageBitmap carry
     * a second, required image beside it.
     */
    abstract val rideInfo: RideInfo
    abstract val notificationInfo: NotificationInfo

    /**
     * BrateNor adds only a content text to the shared fields.
     */
    data class BrateNor(
        override val title: String,
        val content: String,
        override val rideInfo: RideInfo,
        override val notificationInfo: NotificationInfo,
    ) : RideNotificationState()

    /**
     * The driver-assigned and driver-arrived states have identical fields: content, waiting time,
     * driver profile, image and banner message.
     */
    data class DriverAssignedWithEta(
        override val title: String,
        val content: String,
        val waitingTime: String,
        val driverProfile: DriverProfile,
        override val rideInfo: RideInfo,
        override val notificationInfo: NotificationInfo,
        val imageBitmap: Bitmap,
        val bannerMessage: String,
    ) : RideNotificationState()

    data class DriverArrivedWithDelay(
        override val title: String,
        val content: String,
        val waitingTime: String,
        val driverProfile: DriverProfile,
        override val rideInfo: RideInfo,
        override val notificationInfo: NotificationInfo,
        val imageBitmap: Bitmap,
        val bannerMessage: String,
    ) : RideNotificationState()

    /**
     * On board replaces the waiting time and banner with an arrivalTime text.
     */
    data class OnBoardWithTime(
        override val title: String,
        val content: String,
        val driverProfile: DriverProfile,
        override val rideInfo: RideInfo,
        override val notificationInfo: NotificationInfo,
        val imageBitmap: Bitmap,
        val arrivalTime: String,
    ) : RideNotificationState()

    /**
     * DriverStatus shows a message but has no content text and no image of its own.
     */
    data class DriverStatus(
        override val title: String,
        val driverProfile: DriverProfile,
        override val rideInfo: RideInfo,
        override val notificationInfo: NotificationInfo,
        val message: String,
    ) : RideNotificationState()

    /**
     * Finished keeps a separate finishedTitle beside the shared title.
     */
    data class Finished(
        override val title: String,
        val content: String,
        val driverProfile: DriverProfile,
        override val rideInfo: RideInfo,
        override val notificationInfo: NotificationInfo,
        val imageBitmap: Bitmap,
        val finishedTitle: String,
    ) : RideNotificationState()

    /**
     * Ended carries the shared fields and nothing else.
     */
    data class Ended(
        override val title: String,
        override val rideInfo: RideInfo,
        override val notificationInfo: NotificationInfo,
    ) : RideNotificationState()
}
