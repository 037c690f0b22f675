/*
 * Declares the notification operations behind one interface, with no behaviour of its own. Methods
 * named show take the data for one kind of notification: a ride suggestion, a price change, a
 * show-up time reduction, a delay, a question or a plain title and body. Methods named prepare
 * return RemoteViews, the same type that showNotificationForRide takes as contentView and
 * bigContentView. The nested enum gives each channel an id, a display name and an older name.
 */
package taxi.tap30.passenger.data

import android.app.Notification
import android.content.Intent
import android.graphics.Bitmap
import android.widget.RemoteViews
import app.driver.DriverProfile
import app.driver.NotificationInfo
import app.driver.RideInfo
import app.driver.RideQuestionInfo
import notification.NotificationListeners
import taxi.tap30.api.PriceChangeData
import taxi.tap30.api.RideSuggestionData
import taxi.tap30.api.ShowUpTimeReductionDto
import taxi.tap30.passenger.domain.entity.DriverPlateNumber
import taxi.tap30.passenger.domain.entity.RideStatus

interface NotificationService {
    /**
     * Unlike showUpTimeReductionNotification, onSeen is non-null here, and a channelId string is
     * passed alongside the Intent parameter named channel.
     */
    fun showRideSuggestionNotification(
        data: RideSuggestionData,
        channelId: String,
        channel: Intent,
        isImportant: Boolean,
        onSeen: NotificationListeners.NotificationCallback
    )

    fun showPriceChangeNotification(data: PriceChangeData, intent: Intent)

    fun showUpTimeReductionNotification(
        data: ShowUpTimeReductionDto,
        channel: Intent,
        isImportant: Boolean,
        onSeen: NotificationListeners.NotificationCallback?
    )

    /**
     * This method and showNotificationForRide are the only show methods that return the
     * Notification; the others return Unit.
     */
    fun showUserLocationNotification(): Notification

    /**
     * bigContentView may be null, and title and body default to null, so a caller can pass only
     * the views and the ride details.
     */
    fun showNotificationForRide(
        isImportant: Boolean,
        info: RideInfo,
        type: NotificationInfo,
        contentView: RemoteViews,
        bigContentView: RemoteViews?,
        title: String? = null,
        body: String? = null,
    ): Notification

    /**
     * rideId is an Int here, while showQuestionNotification takes its rideId as a String.
     */
    fun showDeafnessNotification(
        rideId: Int,
        isImportant: Boolean
    )

    fun prepareCustomViewForRideNotification(
        info: DriverProfile,
        type: DriverPlateNumber?,
        message: String
    ): RemoteViews

    fun prepareBigCustomViewForRideNotification(
        info: DriverProfile,
        title: String,
        subtitle: String,
        box: String,
        profileImage: Bitmap
    ): RemoteViews

    fun prepareBigCustomViewForRideNotificationWithoutTitle(
        info: DriverProfile,
        title: String,
        box: String,
        profileImage: Bitmap
    ): RemoteViews

    fun prepareCustomViewForCanceledOrNotFoundNotification(message: String): RemoteViews

    fun prepareDefaultCustomView(header: String, subtitle: String, icon: Int): RemoteViews

    fun prepareDefaultBigCustomView(
        header: String, subtitle: String, icon: Int
    ): RemoteViews

    fun showQuestionNotification(rideId: String, rideStatus: RideStatus, info: RideQuestionInfo)

    fun showYellowDelayNotification(question: String)

    fun showRedDelayNotification(question: String)

    fun cancel(id: Int)

    /**
     * Only title and body are required; by default a call goes to the IMPORTANT channel with sound
     * on, and has no image, intent or listener.
     */
    fun showRegularNotification(
        title: String,
        body: String,
        image: Bitmap? = null,
        intent: Intent? = null,
        channel: NotificationChannel2 = NotificationChannel2.IMPORTANT,
        playSound: Boolean = true,
        onListener: NotificationListeners.NotificationCallback? = null
    )

    fun userLoggedOut()

    fun prepareCustomViewForFinishedRideNotification(
        info: DriverProfile, title: String
    ): RemoteViews

    fun prepareBigCustomViewForFinishedRideNotification(
        info: DriverProfile, title: String, profileImage: Bitmap
    ): RemoteViews

    /**
     * channelId, channelName and oldName are all plain strings that the enum keeps as they are
     * given.
     */
    enum class NotificationChannel2(
        val channelId: String,
        val channelName: String,
        val oldName: String
    ) {
        REGULAR(
            channelId = "Tap30_Notification_REGULAR",
            channelName = "Application Notifications",
            oldName = "Tap30 Regular Notifications",
        ),
        IMPORTANT(
            channelId = "Tap30_Notification_IMPORTANT",
            channelName = "Important Updates",
            oldName = "Tap30 Important Notifications",
        ),
        SilentImportant(
            channelId = "Tap30_Notification_Silent_IMPORTANT",
            channelName = "Important Silent Updates",
            oldName = "Tap30 Important Silent Notifications",
        ),
        URGENT(
            channelId = "Tap30_Notification_URGENT",
            channelName = "Ride Notifications",
            oldName = "Tap30 Urgent Notifications",
        ),
    }
}
