/*
 * Turns a stream of ride data plus a show-up waiting timer into a stream of ride notification
 * states, one per combined emission. Each ride status maps to a state type with its own texts,
 * driver profile, status info and notification settings. Searching uses the regular channel,
 * in-ride statuses use the silent-important channel under the ride notification id, and end
 * statuses use the important channel under the end-ride id. The only mutable state is
 * lastRideStatus, written inside the mapping lambda, which plays the driver-assigned and
 * driver-arrived sounds once per entry into those statuses.
 */
package app.notification.showup

import android.content.Context
import app.api.errors.minutes
import app.api.errors.minus
import app.api.errors.syncDeviceTimeWithServer
import app.driver.ChatNotificationManager
import app.driver.DriverProfile
import app.driver.NotificationInfo
import app.driver.RideInfo
import app.driver.RideNotificationState
import app.resources.TimeAssistant
import app.util2.secToFourDigitsMinSecTime
import app.util2.toLocaleDigits
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import ride.usecase.GetRideNotificationData
import ride.usecase.RideNotificationData
import ride.usecase.GetShowUpWaitingTimer
import taxi.tap30.passenger.data.NotificationService
import taxi.tap30.passenger.domain.entity.DriverPlateNumber
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.fullCarInfo
import taxi.tapsi.passengers.R

class ShowUpNotificationUseCase(
    private val getRideNotificationData: GetRideNotificationData,
    private val context: Context,
    private val timeAssistant: TimeAssistant,
    private val getShowUpWaitingTimer: GetShowUpWaitingTimer,
    private val notificationSoundUseCase: NotificationSoundUseCase,

) {

    /**
     * Holds the status of the previous combined emission. Because combine emits again on every
     * timer tick, the assigned and arrived branches compare against it before overwriting it, so
     * their sound fires on entry only. For example, ASSIGNED, ASSIGNED, ARRIVED plays the assigned
     * sound once and then the arrived sound once. Every branch writes it, and it is public, so
     * setting it from outside changes whether the next emission plays a sound.
     */
    var lastRideStatus: RideStatus? = null

    /**
     * Builds the driver card from nullable profile and vehicle parts. Only a three-part plate
     * fills the origin and city parts, ordered second part, letter (a space if absent), first
     * part. The plateNumber field keeps the plate of any kind, and a missing picture becomes an
     * empty URL.
     */
    private fun toDriverInfo(rideDetails: RideNotificationData): DriverProfile {
        val plateNumber = rideDetails.vehicle?.plateNumber as? DriverPlateNumber.ThreePartPlateNumber
        return DriverProfile(
            name = "${rideDetails.profile?.firstName} ${rideDetails.profile?.lastName}",
            carModel = rideDetails.vehicle?.fullCarInfo,
            profileUrl = rideDetails.profile?.pictureUrl ?: "",
            plateOriginPart = "${plateNumber?.secondPart} ${plateNumber?.letter
                ?: " "} ${plateNumber?.firstPart}",
            cityPart = plateNumber?.provinceCode,
            plateNumber = rideDetails.vehicle?.plateNumber
        )
    }

    /**
     * Notification settings for end statuses: isSilentType true, notificationType -1 and the
     * IMPORTANT channel, with the id and delay flag chosen by the caller. The three end branches
     * pass the end-ride id and true.
     */
    private fun createImportantNotification(
        id: Int,
        delayableTime: Boolean
    ): NotificationInfo {
        return NotificationInfo(
            id,
            1,
            isSilentType = true,
            notificationType = -1,
            notificationChannel2 = NotificationService.NotificationChannel2.IMPORTANT,
            isDelayable = delayableTime
        )
    }

    /**
     * Settings used by every assigned, arrived and on-board state: isSilentType false, no
     * notification type and the SilentImportant channel. Those branches all pass the ride
     * notification id and false.
     */
    private fun createSilentImportantNotification(
        id: Int,
        delayableTime: Boolean
    ): NotificationInfo {
        return NotificationInfo(
            id,
            1,
            isSilentType = false,
            notificationType = null,
            notificationChannel2 = NotificationService.NotificationChannel2.SilentImportant,
            isDelayable = delayableTime
        )
    }

    /**
     * Used only while finding a driver. It shares the ride notification id with the in-ride states
     * but uses the regular channel and is never delayable.
     */
    private fun createRegularNotification(): NotificationInfo {
        return NotificationInfo(
            ChatNotificationManager.rideNotificationId,
            -1,
            isSilentType = false,
            notificationType = null,
            notificationChannel2 = NotificationService.NotificationChannel2.REGULAR,
            isDelayable = false
        )
    }

    /**
     * The exit-button flag is true for active statuses and false for finished, not-found and
     * canceled. The bitmap here is always null, since images travel on the state itself.
     */
    private fun createStatusInfo(
        rideDetails: RideNotificationData,
        haveExitButton: Boolean
    ): RideInfo {
        return RideInfo(
            rideType = rideDetails.status,
            rideId = rideDetails.id,
            rideStatus = rideDetails.statusInfo?.text,
            haveExitButton = haveExitButton,
            imageBitmap = null
        )
    }

    /**
     * Each emission of either source, once both have produced a value, re-runs the mapping with
     * the latest pair. distinctUntilChanged then drops any state that equals the previous one, so
     * timer ticks that leave the result unchanged produce nothing downstream.
     */
    fun execute(): Flow<RideNotificationState> {
        return getRideNotificationData.execute()
            .combine(getShowUpWaitingTimer.execute()) { rideDetails, waitingTime ->
                when (rideDetails.status) {
                    // Searching ignores the timer and shows the regular notification with an exit
                    // button.
                    RideStatus.FINDING_DRIVER -> {
                        lastRideStatus = rideDetails.status
                        RideNotificationState.BrateNor(
                            title = context.getString(R.string.tap30),
                            content = context.getString(R.string.title_bratenor),
                            rideInfo = createStatusInfo(rideDetails, true),
                            notificationInfo = createRegularNotification(),
                        )
                    }

                    RideStatus.DRIVER_ASSIGNED -> {
                        // The sound is played only when the status changes
                        if (lastRideStatus != rideDetails.status) {
                            notificationSoundUseCase.execute(NotificationSoundUseCase.ToastType.DriverAssigned)
                        }

                        lastRideStatus = rideDetails.status
                        // With an estimate, the number appears twice: localized inside the
                        // waiting-time text and as the raw integer in the banner. For example, an
                        // estimate that converts to 5 fills waiting_time_formatted_minute with a
                        // localized 5 and assign_delay with 5.
                        if (rideDetails.driverArrivalEstimation != null) {
                            val driverArrivalEstimation = rideDetails.driverArrivalEstimation.toInt()
                            RideNotificationState.DriverAssignedWithEta(
                                title = context.getString(R.string.title_driverassigned),
                                content = context.getString(R.string.content_driverassigned),
                                waitingTime = context.getString(
                                    R.string.waiting_time_formatted_minute,
                                    driverArrivalEstimation.toLocaleDigits()
                                ),
                                driverProfile = toDriverInfo(rideDetails),
                                rideInfo = createStatusInfo(rideDetails, true),
                                notificationInfo = createSilentImportantNotification(
                                    ChatNotificationManager.rideNotificationId,
                                    false
                                ),
                                imageBitmap = rideDetails.imageBitmap,
                                bannerMessage = context.getString(
                                    R.string.assign_delay,
                                    driverArrivalEstimation
                                )
                            )
                        } else {
                            // Without an estimate the state carries no content or banner, and its
                            // message is the driver's joined first and last name.
                            RideNotificationState.DriverStatus(

                                title = context.getString(R.string.title_driverassigned),
                                driverProfile = toDriverInfo(rideDetails),
                                rideInfo = createStatusInfo(rideDetails, true),
                                notificationInfo = createSilentImportantNotification(
                                    ChatNotificationManager.rideNotificationId,
                                    false
                                ),
                                message = toDriverInfo(rideDetails).name
                            )
                        }
                    }

                    RideStatus.DRIVER_ARRIVED -> {
                        // Follows the same entry-only rule as the assigned sound, so an arrived
                        // status that keeps emitting with each timer tick sounds only once.
                        if (lastRideStatus != rideDetails.status) {
                            notificationSoundUseCase.execute(NotificationSoundUseCase.ToastType.DriverArrived)
                        }

                        lastRideStatus = rideDetails.status
                        // The waiting time comes from the show-up timer, not from the ride data.
                        // It is formatted by secToFourDigitsMinSecTime with localized digits and
                        // used for both the waiting-time field and the arrive_delay banner.
                        if (waitingTime != null) {
                            RideNotificationState.DriverArrivedWithDelay(
                                title = context.getString(R.string.title_driverarrived),
                                content = context.getString(R.string.content_driverarrived),
                                waitingTime = secToFourDigitsMinSecTime(waitingTime)
                                    .toLocaleDigits(),
                                driverProfile = toDriverInfo(rideDetails),
                                rideInfo = createStatusInfo(rideDetails, true),
                                notificationInfo = createSilentImportantNotification(ChatNotificationManager.rideNotificationId, false),
                                imageBitmap = rideDetails.imageBitmap,
                                bannerMessage = context.getString(
                                    R.string.arrive_delay, secToFourDigitsMinSecTime(waitingTime)
                                        .toLocaleDigits()
                                )
                            )
                        } else {
                            // With no timer value, the message is arrive_delay filled with an
                            // empty string.
                            RideNotificationState.DriverStatus(
                                title = context.getString(R.string.title_driverarrived),
                                driverProfile = toDriverInfo(rideDetails),
                                rideInfo = createStatusInfo(rideDetails, true),
                                notificationInfo = createSilentImportantNotification(ChatNotificationManager.rideNotificationId, false),
                                message = context.getString(R.string.arrive_delay, "")

                            )
                        }
                    }

                    RideStatus.ON_BOARD -> {
                        // On board plays no sound but still updates the last status, so a later
                        // return to an earlier status counts as a new entry.
                        lastRideStatus = rideDetails.status
                        if (rideDetails.arrivalTime != null) {
                            // The minutes left from device time synced with the server until
                            // arrivalTime; a past arrivalTime is clamped to 0.
                            val arrivalTime = rideDetails.arrivalTime.toLong()

                            val minutesArrivalTime =
                                (syncDeviceTimeWithServer(TimeEpoch(timeAssistant.nowMillis)) - TimeEpoch(arrivalTime))
                                    .minutes
                                    .toInt()
                                    .coerceAtLeast(0)
                                    .toLocaleDigits()

                            // The same localized minutes string fills both the content text and
                            // the arrive_time text.
                            RideNotificationState.OnBoardWithTime(
                                title = context.getString(R.string.content_onboard),
                                content = context.getString(
                                    R.string.waiting_time_formatted_minute,
                                    minutesArrivalTime
                                ),
                                driverProfile = toDriverInfo(rideDetails),
                                rideInfo = createStatusInfo(rideDetails, true),
                                notificationInfo = createSilentImportantNotification(
                                    ChatNotificationManager.rideNotificationId,
                                    false
                                ),
                                imageBitmap = rideDetails.imageBitmap,
                                arrivalTime = context.getString(
                                    R.string.arrive_time,
                                    minutesArrivalTime
                                ),
                            )
                        } else {
                            // Without an arrival time, the state falls back to a fixed
                            // arrive_message.
                            RideNotificationState.DriverStatus(
                                title = context.getString(R.string.content_onboard),
                                driverProfile = toDriverInfo(rideDetails),
                                rideInfo = createStatusInfo(rideDetails, true),
                                notificationInfo = createSilentImportantNotification(
                                    ChatNotificationManager.rideNotificationId,
                                    false
                                ),
                                message = context.getString(R.string.arrive_message)

                            )
                        }
                    }

                    // Finished switches to the end-ride id, so it carries a different notification
                    // id than the in-ride states, and it is marked delayable. The same finished
                    // string fills title, content and finishedTitle.
                    RideStatus.FINISHED -> {
                        lastRideStatus = rideDetails.status

                        RideNotificationState.Finished(
                            title = context.getString(R.string.title_finished),
                            content = context.getString(R.string.title_finished),
                            driverProfile = toDriverInfo(rideDetails),
                            rideInfo = createStatusInfo(rideDetails, false),
                            notificationInfo = createImportantNotification(
                                ChatNotificationManager.endRideNotificationId,
                                true
                            ),
                            imageBitmap = rideDetails.imageBitmap,
                            finishedTitle = context.getString(R.string.title_finished)
                        )
                    }

                    RideStatus.DRIVER_NOT_FOUND -> {
                        lastRideStatus = rideDetails.status
                        // Not-found and canceled share the Ended state and differ only in title,
                        // with no driver profile or image.
                        RideNotificationState.Ended(
                            title = context.getString(R.string.title_drivernotfound),
                            rideInfo = createStatusInfo(rideDetails, false),
                            notificationInfo = createImportantNotification(
                                ChatNotificationManager.endRideNotificationId,
                                true
                            ),
                        )
                    }

                    RideStatus.CANCELED -> {
                        lastRideStatus = rideDetails.status
                        RideNotificationState.Ended(
                            title = context.getString(R.string.title_canceled),
                            rideInfo = createStatusInfo(rideDetails, false),
                            notificationInfo = createImportantNotification(
                                ChatNotificationManager.endRideNotificationId,
                                true
                            )
                        )
                    }
                }
            }.distinctUntilChanged()
    }

}
