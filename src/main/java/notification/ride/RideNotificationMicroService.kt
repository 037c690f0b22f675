/*
 * Turns ride states and pushed driver-delay messages into passenger notifications built through
 * NotificationService. observeNotificationsForRide collects the show-up notification use case and
 * builds a collapsed view and an optional expanded view for each state type before calling
 * showNotificationForRide. onStart starts a profile bitmap refresh and a collector over pushed
 * notifications, which acts only when the push type matches the current ride status. onStop clears
 * the pushed notification store. Every launch here runs in the LifecycleController, which is built
 * from the injected dispatcher provider.
 */
package notification.ride

import android.app.Notification
import android.content.Context
import android.content.Intent
import app.driver.PushedNotificationDataStore
import app.driver.RideNotificationState
import app.flow.CoroutineDispatcherProvider
import app.notification.showup.ShowUpNotificationUseCase
import app.notification.showup.UpdateProfileBitmapUseCase
import app.base.LifecycleController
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
 * context is kept only to build the MainActivity intent; the other dependencies are called
 * directly from the collectors below.
 */
class RideNotificationMicroService(
    val context :Context,
    val notificationHandler: NotificationService,
    val getShowUpNotification: ShowUpNotificationUseCase,
    val pushedNotificationDataStore: PushedNotificationDataStore,
    val updateProfileBitmapUseCase: UpdateProfileBitmapUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : LifecycleController(coroutineDispatcherProvider) {

    /**
     * A new intent is built on each call, and onStart passes it into the show-up time reduction
     * notification.
     */
    fun createMainActivityIntent(): Intent {
        val intent = Intent(context, MainActivity::class.java)
        intent.action = Intent.ACTION_VIEW
        return intent
    }
    /**
     * The live ride states hand their built notification to getNotification. The ended and
     * finished branches build one without passing it on.
     */
    fun observeNotificationsForRide(getNotification: (Notification) -> Unit) {
        // collectLatest cancels any unfinished handling of a state once a newer one is emitted, so
        // only the latest ride state is acted on. The checks below are separate ifs rather than a
        // when, so every emission is tested against each type in turn.
        launch {
            getShowUpNotification.execute().collectLatest {
                // Finding a driver has no driver data, so both views get the same fixed circular
                // icon and the state content fills the subtitle.
                if (it is RideNotificationState.BrateNor){
                    getNotification( notificationHandler.showNotificationForRide(
                        isImportant = false,
                        info = it.rideInfo,
                        type = it.notificationInfo,
                        contentView = notificationHandler.prepareDefaultCustomView(
                            header = it.title,
                            subtitle = it.content,
                            icon = taxi.tapsi.passengers.R.drawable.ic_tapsi_circular
                        ),
                        bigContentView = notificationHandler.prepareDefaultCustomView(
                            header = it.title,
                            subtitle = it.content,
                            icon = taxi.tapsi.passengers.R.drawable.ic_tapsi_circular
                        ) ,
                        it.title,
                    ))
                }
                // An assigned driver with an estimate and an arrived driver with a waiting time
                // are handled the same way: the banner fills the collapsed view's message, the
                // waiting time the expanded view's box.
                if (it is RideNotificationState.DriverAssignedWithEta){
                    // The title and waiting time follow the named arguments positionally, so they
                    // fill the parameters declared after bigContentView, in order.
                    getNotification( notificationHandler.showNotificationForRide(
                        isImportant = false,
                        info = it.rideInfo,
                        type = it.notificationInfo,
                        contentView = notificationHandler.prepareCustomViewForRideNotification(it.driverProfile, type = it.driverProfile.plateNumber, message = it.bannerMessage),
                        bigContentView = notificationHandler.prepareBigCustomViewForRideNotification(it.driverProfile, title = it.title, subtitle = it.content, box = it.waitingTime ,profileImage = it.imageBitmap) ,
                        it.title,
                        it.waitingTime
                    ))
                }
                // This branch builds exactly the same arguments as the estimate branch, so a
                // change to one leaves the two out of step unless it is repeated here.
                if (it is RideNotificationState.DriverArrivedWithDelay){
                    getNotification( notificationHandler.showNotificationForRide(
                        isImportant = false,
                        info = it.rideInfo,
                        type = it.notificationInfo,
                        contentView = notificationHandler.prepareCustomViewForRideNotification(it.driverProfile, type = it.driverProfile.plateNumber, message = it.bannerMessage),
                        bigContentView = notificationHandler.prepareBigCustomViewForRideNotification(it.driverProfile, title = it.title, subtitle = it.content, box = it.waitingTime, profileImage = it.imageBitmap) ,
                        it.title,
                        it.waitingTime
                    ))
                }
                // On board the title is itself the content, so the expanded view is built without
                // a title line and the title is passed as the notification text.
                if (it is RideNotificationState.OnBoardWithTime){
                    // Here the collapsed view's message is the arrival time rather than a banner,
                    // and the state content goes into the expanded view's box instead of a
                    // subtitle.
                    getNotification(
                        notificationHandler.showNotificationForRide(
                            isImportant = false,
                            info = it.rideInfo,
                            type = it.notificationInfo,
                            contentView = notificationHandler.prepareCustomViewForRideNotification(
                                it.driverProfile,
                                type = it.driverProfile.plateNumber,
                                message = it.arrivalTime
                            ),
                            bigContentView = notificationHandler.prepareBigCustomViewForRideNotificationWithoutTitle(
                                it.driverProfile,
                                title = it.title,
                                box = it.content,
                                profileImage = it.imageBitmap
                            ),
                            body = it.title
                        ))
                }
                // Two views with the same profile, plate number and message are built: this one
                // fills the expanded slot, and a separate, identical one is built for the
                // collapsed slot.
                if (it is RideNotificationState.DriverStatus){
                    // the collapsed driver view is reused as the expanded view
                    val view = notificationHandler.prepareCustomViewForRideNotification(
                        it.driverProfile,
                        type = it.driverProfile.plateNumber,
                        message = it.message
                    )
                    getNotification(
                        notificationHandler.showNotificationForRide(
                            isImportant = false,
                            info = it.rideInfo,
                            type = it.notificationInfo,
                            contentView = notificationHandler.prepareCustomViewForRideNotification(
                                it.driverProfile,
                                type = it.driverProfile.plateNumber,
                                message = it.message
                            ),
                            bigContentView = view,
                            it.title,
                        ))
                }
                // A canceled ride or one with no driver found is marked important and has no
                // expanded view. Only the title is shown.
                if (it is RideNotificationState.Ended){
                    // The canceled or not-found view takes only the title and no driver profile,
                    // unlike the live states.
                    notificationHandler.showNotificationForRide(
                        isImportant = true,
                        info = it.rideInfo,
                        type = it.notificationInfo,
                        contentView = notificationHandler.prepareCustomViewForCanceledOrNotFoundNotification(it.title),
                        bigContentView = null,
                        it.title,
                    )
                }
                if (it is RideNotificationState.Finished){
                    // The collapsed view uses finishedTitle, while the regular title is passed as
                    // the notification text. The expanded view carries the driver profile, the
                    // content and the profile image.
                    notificationHandler.showNotificationForRide(
                        isImportant = true,
                        info = it.rideInfo,
                        type = it.notificationInfo,
                        contentView = notificationHandler.prepareCustomViewForFinishedRideNotification(it.driverProfile, it.finishedTitle),
                        bigContentView = notificationHandler.prepareBigCustomViewForFinishedRideNotification(it.driverProfile, it.content , it.imageBitmap) ,
                        it.title,
                    )
                }
            }
        }
    }

    override fun onStart() {
        launch {
            // The bitmap refresh runs in its own coroutine, so the pushed notification collector
            // below starts without waiting for it.
            updateProfileBitmapUseCase()
        }
        launch {
            // Each pushed item is matched on its type first and then checked against the ride
            // status. Types other than the two show-up types reach the empty else and show
            // nothing.
            pushedNotificationDataStore.pushedNotification().collect {
                when (it.type) {
                    NotificationType.ShowUpDelay -> {
                        // A delay push is shown only while the ride is in DRIVER_ARRIVED. With any
                        // other status it is dropped, not kept for later.
                        if (it.rideStatus == RideStatus.DRIVER_ARRIVED) {

                            // The icon type chooses between the red and the yellow delay
                            // notification, and both receive the push description as the question.
                            // Any other icon type shows nothing.
                            when (it.iconType) {
                                IconType.RedDelay -> {
                                    notificationHandler.showRedDelayNotification(
                                        question = it.description
                                    )
                                }
                                IconType.YellowDelay -> {
                                    notificationHandler.showYellowDelayNotification(
                                        question = it.description
                                    )
                                }
                                else -> {}
                            }
                        }
                    }
                    NotificationType.ShowUpWarning -> {
                        // A warning push is acted on only while the driver is assigned and not yet
                        // arrived.
                        if (it.rideStatus == RideStatus.DRIVER_ASSIGNED) {
                            // The description fills both fields of ShowUpTimeReductionDto, and a
                            // new MainActivity intent is created for every push that passes the
                            // status check.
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

    override fun onStop() {
        pushedNotificationDataStore.clear()
    }
}
