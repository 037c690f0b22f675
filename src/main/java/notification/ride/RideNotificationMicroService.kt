package notification.ride

import android.app.Notification
import android.content.Context
import android.content.Intent
import app.driver.PushedNotificationDataStore
import app.driver.RideNotificationState
import app.flow.CoroutineDispatcherProvider
import app.notification.showup.ShowUpNotificationUseCase
import app.notification.showup.UpdateProfileBitmapUseCase
import app.service.BaseMicroService
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import taxi.tap30.api.ShowUpTimeReductionDto
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.data.IconType
import taxi.tap30.passenger.data.NotificationService
import taxi.tap30.passenger.data.NotificationType
import taxi.tap30.passenger.domain.entity.RideStatus

/**
 * Turns ride state and pushed show-up events into system notifications. Ride notifications are
 * handed to a caller callback, while pushed events are shown directly through the notification
 * handler.
 */
class RideNotificationMicroService(
    val context :Context,
    val notificationHandler: NotificationService,
    val getShowUpNotification: ShowUpNotificationUseCase,
    val pushedNotificationDataStore: PushedNotificationDataStore,
    val updateProfileBitmapUseCase: UpdateProfileBitmapUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BaseMicroService(coroutineDispatcherProvider) {

    /**
     * Builds an explicit ACTION_VIEW intent for MainActivity, which the show-up warning
     * notification is given in onStart.
     */
    fun createMainActivityIntent(): Intent {
        val intent = Intent(context, MainActivity::class.java)
        intent.action = Intent.ACTION_VIEW
        return intent
    }
    /**
     * Only the default and driver states hand their built notification to getNotification. The
     * canceled and finished branches build one without passing it on.
     */
    fun observeNotificationsForRide(getNotification: (Notification) -> Unit) {
        launch {
            // collectLatest cancels the block for an older state when a newer one arrives, so a
            // stale notification is never delivered after a fresher state.
            getShowUpNotification.execute().collectLatest {
                // The default state has no driver data, so both views get the same fixed circular
                // icon and the state content fills the plate slot.
                if (it is RideNotificationState.DefaultState){
                    getNotification( notificationHandler.showNotificationForRide(
                        isFinished = false,
                        rideInfo = it?.rideInfo,
                        notificationInfo = it.notificationInfo,
                        view = notificationHandler.prepareDefaultCustomView(
                            title = it.title,
                            driverPlate = it.content,
                            image = taxi.tapsi.passengers.R.drawable.ic_tapsi_circular
                        ),
                        bigView = notificationHandler.prepareDefaultCustomView(
                            title = it.title,
                            driverPlate = it.content,
                            image = taxi.tapsi.passengers.R.drawable.ic_tapsi_circular
                        ) ,
                        it.title,
                    ))
                }
                // DriverState and DriverUpdateState are handled the same way: the plate comes from
                // the profile, and description fills the last-four-digit slot.
                if (it is RideNotificationState.DriverState){
                    getNotification( notificationHandler.showNotificationForRide(
                        isFinished = false,
                        rideInfo = it?.rideInfo,
                        notificationInfo = it.notificationInfo,
                        view = notificationHandler.prepareCustomViewForRideNotification(it.driverProfile, plate = it.driverProfile?.plateNumber, last4digitNumber = it.description),
                        bigView = notificationHandler.prepareBigCustomViewForRideNotification(it.driverProfile, title = it.title, content = it.content, time = it.time ,avatarBitmap = it.imageBitmap) ,
                        it.title,
                        it.time
                    ))
                }
                if (it is RideNotificationState.DriverUpdateState){
                    getNotification( notificationHandler.showNotificationForRide(
                        isFinished = false,
                        rideInfo = it?.rideInfo,
                        notificationInfo = it.notificationInfo,
                        view = notificationHandler.prepareCustomViewForRideNotification(it.driverProfile, plate = it.driverProfile?.plateNumber, last4digitNumber = it.description),
                        bigView = notificationHandler.prepareBigCustomViewForRideNotification(it.driverProfile, title = it.title, content = it.content,time = it.time,avatarBitmap = it.imageBitmap) ,
                        it.title,
                        it.time
                    ))
                }
                // This state has no title, so its content is passed as the notification text, and
                // the expanded view is built without a title line.
                if (it is RideNotificationState.DriverNoTitleState){
                    getNotification(
                        notificationHandler.showNotificationForRide(
                            isFinished = false,
                            rideInfo = it.rideInfo,
                            notificationInfo = it.notificationInfo,
                            view = notificationHandler.prepareCustomViewForRideNotification(
                                it.driverProfile,
                                plate = it.driverProfile?.plateNumber,
                                last4digitNumber = it.description
                            ),
                            bigView = notificationHandler.prepareBigCustomViewForRideNotificationWithoutTitle(
                                it.driverProfile,
                                content = it.content,
                                time = it.time,
                                avatarBitmap = it.imageBitmap
                            ),
                            content = it.content
                        ))
                }
                if (it is RideNotificationState.DriverCustomState){
                    // the collapsed driver view is reused as the expanded view
                    val view = notificationHandler.prepareCustomViewForRideNotification(
                        it.driverProfile,
                        plate = it.driverProfile?.plateNumber,
                        last4digitNumber = it.description
                    )
                    // The collapsed view is built again here rather than reusing the instance
                    // above, so the two slots get separate view objects.
                    getNotification(
                        notificationHandler.showNotificationForRide(
                            isFinished = false,
                            rideInfo = it.rideInfo,
                            notificationInfo = it.notificationInfo,
                            view = notificationHandler.prepareCustomViewForRideNotification(
                                it.driverProfile,
                                plate = it.driverProfile?.plateNumber,
                                last4digitNumber = it.description
                            ),
                            bigView = view,
                            it.title,
                        ))
                }
                // A canceled ride is marked finished and has no expanded view. Only the title is
                // shown.
                if (it is RideNotificationState.CanceledState){
                    notificationHandler.showNotificationForRide(
                        isFinished = true,
                        rideInfo = it?.rideInfo,
                        notificationInfo = it.notificationInfo,
                        view = notificationHandler.prepareCustomViewForCanceledOrNotFoundNotification(it.title),
                        bigView = null,
                        it.title,
                    )
                }
                if (it is RideNotificationState.FinishedState){
                    notificationHandler.showNotificationForRide(
                        isFinished = true,
                        rideInfo = it?.rideInfo,
                        notificationInfo = it.notificationInfo,
                        view = notificationHandler.prepareCustomViewForFinishedRideNotification(it.driverProfile, it.description),
                        bigView = notificationHandler.prepareBigCustomViewForFinishedRideNotification(it.driverProfile, it.content , it.imageBitmap) ,
                        it.title,
                    )
                }
            }
        }
    }

    /**
     * The two launches run independently, so a slow profile bitmap update does not delay handling
     * of pushed notifications.
     */
    override fun onStart() {
        launch {
            updateProfileBitmapUseCase()
        }
        launch {
            pushedNotificationDataStore.pushedNotification().collect {
                when (it.type) {
                    NotificationType.ShowUpDelay -> {
                        // Delay notices only matter once the driver has arrived. Pushes received
                        // in any other ride status are dropped.
                        if (it.rideStatus == RideStatus.DRIVER_ARRIVED) {

                            // Only red and yellow delay icons produce a notification. Any other
                            // icon type is ignored.
                            when (it.iconType) {
                                IconType.RedDelay -> {
                                    notificationHandler.showRedDelayNotification(
                                        message = it.description
                                    )
                                }
                                IconType.YellowDelay -> {
                                    notificationHandler.showYellowDelayNotification(
                                        message = it.description
                                    )
                                }
                                else -> {}
                            }
                        }
                    }
                    NotificationType.ShowUpWarning -> {
                        // A show-up warning is shown only while a driver is assigned. The
                        // description fills both fields of the DTO.
                        if (it.rideStatus == RideStatus.DRIVER_ASSIGNED) {
                            notificationHandler.showUpTimeReductionNotification(
                                ShowUpTimeReductionDto(
                                    it.description,
                                    it.description
                                ),
                                createMainActivityIntent(),
                                true,
                                null
                            )
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Drops any pushed notifications still held, so they are not replayed when the service starts
     * again.
     */
    override fun onStop() {
        pushedNotificationDataStore.clear()
    }
}
