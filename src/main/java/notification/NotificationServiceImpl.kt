/*
 * Builds and posts the app's notifications through the platform notification manager: a shared
 * builder sets icon, priority and auto-cancel, activityIntent wraps the tap target, and post shows
 * the result under an id. The id decides replacement: ride, show-up-time, question, delay and
 * hearing-impaired notifications reuse an id, so a new one replaces the shown one, while
 * suggestions, price changes and regular notifications draw fresh ids from nextId and stack. The
 * prepare methods only build RemoteViews, which callers pass back into showNotificationForRide.
 */
package notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.driver.DriverProfile
import app.driver.NotificationInfo
import app.driver.RideInfo
import app.driver.RideQuestionInfo
import app.driver.questionNotificationId
import app.driver.redDelayNotificationId
import app.driver.showUpTimeNotificationId
import app.driver.yellowDelayNotificationId
import app.extensions.getNotificationManager
import taxi.tap30.api.PriceChangeData
import taxi.tap30.api.RideSuggestionData
import taxi.tap30.api.ShowUpTimeReductionDto
import taxi.tap30.passenger.data.NotificationService
import taxi.tap30.passenger.data.NotificationService.NotificationChannel2
import taxi.tap30.passenger.domain.entity.DriverPlateNumber
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.notification.DismissNotificationBroadcast
import taxi.tapsi.passengers.R
import java.util.concurrent.atomic.AtomicInteger

/**
 * Posts the app's notifications on the channels of [NotificationChannel2]; the ride notification's
 * custom views are built from one layout, showing only the views each kind fills.
 */
class NotificationServiceImpl(private val context: Context) : NotificationService {

    private val notificationManager = context.getNotificationManager()

    /** Notifications that are not replaced by a later one each get their own id. */
    private val nextId = AtomicInteger(2000)

    /**
     * Base for every notification here: app icon, high priority when important and default
     * otherwise, and auto-cancel so a tap dismisses it. Priority decides only below Android 8;
     * from then on the channel's importance does. Ride and location notifications override
     * priority or auto-cancel afterwards.
     */
    private fun builder(channelId: String, isImportant: Boolean) =
        NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setPriority(if (isImportant) NotificationCompat.PRIORITY_HIGH else NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)

    /**
     * Maps the importance flag to a channel: true gives IMPORTANT and false gives REGULAR.
     */
    private fun channelOf(isImportant: Boolean) =
        if (isImportant) NotificationChannel2.IMPORTANT else NotificationChannel2.REGULAR

    /**
     * Wraps the given intent, or the app's launch intent when none is given, in an activity
     * PendingIntent; the result is null only when both are missing, and then a tap opens nothing.
     * Each call takes a fresh request code from nextId, so under FLAG_UPDATE_CURRENT a later call
     * does not overwrite the extras of an earlier notification's intent. FLAG_IMMUTABLE is
     * required on Android 12 and later.
     */
    private fun activityIntent(intent: Intent?): PendingIntent? =
        (intent ?: context.packageManager.getLaunchIntentForPackage(context.packageName))?.let {
            PendingIntent.getActivity(
                context, nextId.incrementAndGet(), it,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

    /**
     * Posting under an id that is already shown replaces that notification. The Notification is
     * returned so showNotificationForRide can hand it to its caller.
     */
    private fun post(id: Int, notification: Notification): Notification {
        notificationManager.notify(id, notification)
        return notification
    }

    /**
     * On a fresh instance the id argument is evaluated first and gets 2001, then activityIntent
     * takes 2002 as its request code. Only the title and the tap target are set.
     */
    override fun showRideSuggestionNotification(
        data: RideSuggestionData,
        channelId: String,
        channel: Intent,
        isImportant: Boolean,
        onSeen: NotificationListeners.NotificationCallback
    ) {
        post(
            nextId.incrementAndGet(),
            builder(channelId, isImportant)
                .setContentTitle(context.getString(R.string.notification_ride_suggestion_title))
                .setContentIntent(activityIntent(channel))
                .build()
        )
        // onSeen runs as soon as the notification is posted.
        onSeen.onSeen()
    }

    /**
     * Always on the IMPORTANT channel with high priority, each under a fresh id.
     */
    override fun showPriceChangeNotification(data: PriceChangeData, intent: Intent) {
        post(
            nextId.incrementAndGet(),
            builder(NotificationChannel2.IMPORTANT.channelId, true)
                .setContentTitle(context.getString(R.string.notification_price_change_title))
                .setContentIntent(activityIntent(intent))
                .build()
        )
    }

    override fun showUpTimeReductionNotification(
        data: ShowUpTimeReductionDto,
        channel: Intent,
        isImportant: Boolean,
        onSeen: NotificationListeners.NotificationCallback?
    ) {
        // The fixed showUpTimeNotificationId makes a new reduction replace the previous one;
        // BigTextStyle shows the whole description when expanded.
        post(
            showUpTimeNotificationId,
            builder(channelOf(isImportant).channelId, isImportant)
                .setContentTitle(data.title)
                .setContentText(data.description)
                .setStyle(NotificationCompat.BigTextStyle().bigText(data.description))
                .setContentIntent(activityIntent(channel))
                .build()
        )
        onSeen?.onSeen()
    }

    /** The location-sharing service's foreground notification: the service posts it itself. */
    override fun showUserLocationNotification(): Notification =
        builder(NotificationChannel2.SilentImportant.channelId, false)
            .setContentTitle(context.getString(R.string.notification_send_user_location_title))
            .setContentIntent(activityIntent(null))
            .setOngoing(true)
            .setAutoCancel(false)
            .build()

    override fun showNotificationForRide(
        isImportant: Boolean,
        info: RideInfo,
        type: NotificationInfo,
        contentView: RemoteViews,
        bigContentView: RemoteViews?,
        title: String?,
        body: String?
    ): Notification {
        // Posted under type.id, so each update of the same kind replaces the shown one;
        // type.priority overrides the builder's priority. DecoratedCustomViewStyle puts the custom
        // views inside the system's header and actions.
        val builder = builder(type.notificationChannel2.channelId, isImportant)
            .setPriority(type.priority)
            .setContentTitle(title)
            .setContentText(body)
            .setCustomContentView(contentView)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setContentIntent(activityIntent(null))
            // a live ride is updated on every tick: only its first post alerts
            .setOnlyAlertOnce(!isImportant)
            .setOngoing(!isImportant)
        bigContentView?.let { builder.setCustomBigContentView(it) }
        info.imageBitmap?.let { builder.setLargeIcon(it) }
        // The exit action broadcasts type.id to DismissNotificationBroadcast. Using type.id as the
        // request code gives each kind its own dismiss intent, and FLAG_UPDATE_CURRENT refreshes
        // its extras on every repost.
        if (info.haveExitButton) {
            val dismiss = Intent(context, DismissNotificationBroadcast::class.java)
                .putExtra(DismissNotificationBroadcast.notificationIdKey, type.id)
            builder.addAction(
                R.drawable.ic_close,
                context.getString(R.string.exit),
                PendingIntent.getBroadcast(
                    context, type.id, dismiss,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
        return post(type.id, builder.build())
    }

    override fun showDeafnessNotification(rideId: Int, isImportant: Boolean) {
        val text = context.getString(R.string.hearing_impaired_driver_notification)
        // Posted under rideId, so showing it again for the same ride replaces it rather than
        // adding another.
        post(
            rideId,
            builder(channelOf(isImportant).channelId, isImportant)
                .setContentTitle(context.getString(R.string.ride_hearing_impaired_driver_title))
                .setContentText(text)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(activityIntent(null))
                .build()
        )
    }

    /** The ride layout with only the given views shown, each set to its text. */
    private fun rideView(
        title: String? = null,
        subtitle: String? = null,
        driver: DriverProfile? = null,
        plate: Boolean = false,
        message: String? = null,
        image: Bitmap? = null,
        icon: Int? = null,
    ): RemoteViews = RemoteViews(context.packageName, R.layout.notification_ride).apply {
        // Null hides the view with GONE, so it takes no space, and leaves the layout's own text;
        // non-null shows the view and sets its text.
        fun text(id: Int, value: String?) {
            setViewVisibility(id, if (value == null) View.GONE else View.VISIBLE)
            value?.let { setTextViewText(id, it) }
        }
        text(R.id.notificationRideTitle, title)
        text(R.id.notificationRideSubtitle, subtitle)
        // Nulls are dropped before joining: name A with model B gives "A - B", and name A alone
        // gives "A".
        text(R.id.notificationRideDriver, driver?.let { listOfNotNull(it.name, it.carModel).joinToString(" - ") })
        // Filled only when plate is true and a driver is given; the plate parts are joined with a
        // space, skipping nulls.
        text(R.id.notificationRidePlate, driver?.takeIf { plate }?.let { listOfNotNull(it.plateOriginPart, it.cityPart).joinToString(" ") })
        text(R.id.notificationRideMessage, message)
        // Hidden only when both the bitmap and the icon are null; when both are given, the icon is
        // set last and wins.
        setViewVisibility(R.id.notificationRideImage, if (image == null && icon == null) View.GONE else View.VISIBLE)
        image?.let { setImageViewBitmap(R.id.notificationRideImage, it) }
        icon?.let { setImageViewResource(R.id.notificationRideImage, it) }
    }

    /**
     * Here the type argument decides whether the plate row shows; the big views check
     * info.plateNumber instead.
     */
    override fun prepareCustomViewForRideNotification(
        info: DriverProfile,
        type: DriverPlateNumber?,
        message: String
    ): RemoteViews = rideView(driver = info, plate = type is DriverPlateNumber.ThreePartPlateNumber, message = message)

    override fun prepareBigCustomViewForRideNotification(
        info: DriverProfile,
        title: String,
        subtitle: String,
        box: String,
        profileImage: Bitmap
    ): RemoteViews = rideView(
        title = title, subtitle = subtitle, driver = info,
        plate = info.plateNumber is DriverPlateNumber.ThreePartPlateNumber, message = box, image = profileImage
    )

    /**
     * The title goes into the subtitle row, so the title row stays hidden.
     */
    override fun prepareBigCustomViewForRideNotificationWithoutTitle(
        info: DriverProfile,
        title: String,
        box: String,
        profileImage: Bitmap
    ): RemoteViews = rideView(
        subtitle = title, driver = info,
        plate = info.plateNumber is DriverPlateNumber.ThreePartPlateNumber, message = box, image = profileImage
    )

    override fun prepareCustomViewForCanceledOrNotFoundNotification(message: String): RemoteViews =
        rideView(title = message)

    override fun prepareDefaultCustomView(header: String, subtitle: String, icon: Int): RemoteViews =
        rideView(title = header, subtitle = subtitle, icon = icon)

    /**
     * Builds the same view as prepareDefaultCustomView, with title, subtitle and icon.
     */
    override fun prepareDefaultBigCustomView(header: String, subtitle: String, icon: Int): RemoteViews =
        rideView(title = header, subtitle = subtitle, icon = icon)

    /** The answers go to RideQuestionBroadcastReceiver with the ride, its status and the answer. */
    override fun showQuestionNotification(rideId: String, rideStatus: RideStatus, info: RideQuestionInfo) {
        // Request codes 1 and 0 keep the yes and no intents apart; the receiver is addressed by
        // its class name string, and the ride status travels as its enum name.
        fun answer(response: Boolean) = PendingIntent.getBroadcast(
            context,
            if (response) 1 else 0,
            Intent().setClassName(context, RIDE_QUESTION_RECEIVER)
                .putExtra("rideId", rideId)
                .putExtra("rideStatus", rideStatus.name)
                .putExtra("response", response),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The fixed questionNotificationId makes a new question replace the shown one; icon 0
        // gives the actions no icon.
        post(
            questionNotificationId,
            builder(NotificationChannel2.IMPORTANT.channelId, true)
                .setContentTitle(info.title)
                .setContentIntent(activityIntent(null))
                .addAction(0, info.positiveText, answer(true))
                .addAction(0, info.negativeText, answer(false))
                .build()
        )
    }

    /**
     * Delay notifications carry no title, only text that expands in full, and are posted under the
     * caller's fixed id.
     */
    private fun showDelayNotification(id: Int, text: String) {
        post(
            id,
            builder(NotificationChannel2.IMPORTANT.channelId, true)
                .setContentText(text)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(activityIntent(null))
                .build()
        )
    }

    /**
     * Yellow and red use separate ids, so both can show at once and each replaces only its own
     * earlier notification.
     */
    override fun showYellowDelayNotification(question: String) = showDelayNotification(yellowDelayNotificationId, question)

    override fun showRedDelayNotification(question: String) = showDelayNotification(redDelayNotificationId, question)

    /**
     * Dismisses whatever is shown under the id, whether a fixed id or a ride's type.id.
     */
    override fun cancel(id: Int) {
        notificationManager.cancel(id)
    }

    override fun showRegularNotification(
        title: String,
        body: String,
        image: Bitmap?,
        intent: Intent?,
        channel: NotificationChannel2,
        playSound: Boolean,
        onListener: NotificationListeners.NotificationCallback?
    ) {
        // Every channel other than REGULAR gets high priority. With an image, BigPictureStyle
        // shows it when expanded and it is also the large icon; without one, the body expands as
        // text. setSilent(!playSound) mutes only this notification.
        post(
            nextId.incrementAndGet(),
            builder(channel.channelId, channel != NotificationChannel2.REGULAR)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(
                    if (image != null) NotificationCompat.BigPictureStyle().bigPicture(image)
                    else NotificationCompat.BigTextStyle().bigText(body)
                )
                .setLargeIcon(image)
                .setSilent(!playSound)
                .setContentIntent(activityIntent(intent))
                .build()
        )
        // The listener runs as soon as the notification is posted, and only if it is given.
        onListener?.onSeen()
    }

    /** Nothing posted for the signed-out user stays. */
    override fun userLoggedOut() {
        // cancelAll clears every notification the app has shown under any id, except one held by a
        // running foreground service.
        notificationManager.cancelAll()
    }

    /**
     * Finished-ride views show the driver line but never the plate row.
     */
    override fun prepareCustomViewForFinishedRideNotification(info: DriverProfile, title: String): RemoteViews =
        rideView(title = title, driver = info)

    override fun prepareBigCustomViewForFinishedRideNotification(
        info: DriverProfile,
        title: String,
        profileImage: Bitmap
    ): RemoteViews = rideView(title = title, driver = info, image = profileImage)

    private companion object {
        // Full class name used with setClassName to address the answer broadcasts.
        const val RIDE_QUESTION_RECEIVER = "taxi.tap30.passenger.feature.ride.question.RideQuestionBroadcastReceiver"
    }
}
