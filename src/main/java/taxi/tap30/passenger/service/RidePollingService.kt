/*
 * Keeps a passenger's ride status current while a ride is active, as a sticky Android service that
 * runs a repeating poll on a background coroutine. Each start command starts the notification,
 * proximity, polling-frequency and optional fraud helpers, then relaunches one loop that calls
 * poll and waits the configured number of seconds. Each poll fetches the ride through the
 * safety-aware endpoint or the legacy one and passes the result to a handler. The handler compares
 * it with the last ride kept in memory, and a finishing status completes the ride and stops the
 * service, whose onDestroy tears the helpers down again.
 */
package taxi.tap30.passenger.service

import analytics2.log
import android.app.Service
import android.content.Context
import android.content.Intent
import android.util.Log
import app.feature.FeatureFlags
import app.passenger.ride.UserRepository
import app.passenger.ride.rideFinishedEvent
import fraud.CancellationFraudTracker
import app.security.wrapLocaledContext
import app.ride.proximity.RidePassengerDriverDistanceNotifierMicroService
import notification.getRideNotificationId
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent
import app.util2.localePref
import ridestate.GatewayStorage
import payment2.Action
import hints.HintsDataStore
import app.superapp.UpdateRidePollingFrequencyMicroService
import notification.ride.RideNotificationMicroService
import ridepoller.RidePoller
import notification.ride.RideQuestionNotificationMicroService
import app.usecase.SafetySendUserLocationUseCase
import app.usecase.InRideNotificationDismissHandler
import app.safety.RideScheduler
import passenger.api.RideApi2
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideExtraInfo
import taxi.tap30.passenger.domain.entity.RidePollingStatus
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.RideStatusV22
import ride.usecase.GetRideStatus
import usecase.RideCompletionHandler
import ride.usecase.GetRideStatusV22UseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

class RidePollingService : Service(), KoinComponent {

    private val rideRepository: GatewayStorage by inject()
    private val pollingSettings: RideApi2 by inject()
    private val legacyPoller: GetRideStatus by inject()
    private val userRepository: UserRepository by inject()
    private val rideQuestionNotifications: RideQuestionNotificationMicroService by inject()
    private val executor: InRideNotificationDismissHandler by inject()
    private val rideEventTracker: Action by inject()
    private val rideNotifications: RideNotificationMicroService by inject()
    private val driverDistanceNotifier: RidePassengerDriverDistanceNotifierMicroService by inject()
    private val rideStatusV22Api: GetRideStatusV22UseCase by inject()
    private val safetyUpdater: RideScheduler by inject()
    private val ridePoller: RidePoller by inject()
    private val pollingTimer: UpdateRidePollingFrequencyMicroService by inject()
    private val cancellationFraud: CancellationFraudTracker by inject()
    /**
     * SupervisorJob lets one failed child coroutine end without cancelling the polling loop or the
     * jobs handed to the dismiss handler.
     */
    private val scopeJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Default + scopeJob)
    private val rideFinishedTracker: HintsDataStore by inject()
    private val rideCompletionHandler: RideCompletionHandler by KoinJavaComponent.inject(RideCompletionHandler::class.java)
    private val safetyMonitor: SafetySendUserLocationUseCase by inject()

    /**
     * Read by the loop before each poll. Setting it false ends the loop after the current wait,
     * not at once.
     */
    private var polling = false
    /**
     * Last ride seen. It is null until the first successful poll, so that poll always counts as a
     * change.
     */
    private var currentRide: Ride? = null
    private var pollingJob: Job? = null
    private var watchingNotifications = false
    private var activeSafety: ActiveSafety? = null

    override fun attachBaseContext(base: Context) {
        // The service context is wrapped with the saved locale so that strings and notifications
        // built from it use the app's language rather than the device's.
        val locale by localePref()
        super.attachBaseContext(wrapLocaledContext(base, locale))
    }

    override fun onBind(intent: Intent?) = null

    override fun onDestroy() {
        super.onDestroy()
        // Only the children are cancelled. The scope's own job stays active, so a later start
        // command on the same instance could still launch into it.
        scopeJob.cancelChildren()
        pollingSettings.setLastRidePollingStatus(RidePollingStatus.NOT_POLLING)
        ridePoller.stop()
        rideNotifications.destroy()
        driverDistanceNotifier.destroy()
        rideQuestionNotifications.destroy()
        pollingTimer.destroy()
        // The flag is read again here, so the tracker is destroyed only if the flag is still
        // enabled.
        if (FeatureFlags.cancellationFraud.enabled) {
            cancellationFraud.destroy()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.e("ridesetting", "onStartCommand isActive = ${scope.isActive}")
        ridePoller.start()
        rideNotifications.start()
        rideQuestionNotifications.start()
        driverDistanceNotifier.start()
        pollingTimer.start()
        if (FeatureFlags.cancellationFraud.enabled) {
            cancellationFraud.start()
        }
        // The service is moved to the foreground only once a notification exists. Null values are
        // ignored. Watched once: a repeated start command would post every notification again.
        if (!watchingNotifications) rideNotifications.observeNotificationsForRide() {
            if (it != null) {
                startForeground(getRideNotificationId(), it)
            }
        }
        watchingNotifications = true

        polling = true
        // Cancels any loop left by an earlier start command, so repeated starts never run two
        // loops at the same time.
        pollingJob?.cancel()
        pollingJob = scope.launch {
            while (polling) {
                poll()
                // The frequency is in seconds. For example, a value of 5 waits 5000 ms between the
                // end of one poll and the start of the next.
                delay(pollingSettings.getRidePollingFrequency() * 1000L)
            }
        }

        executor.execute(scope)

        // START_STICKY asks the system to recreate the service after it is killed, which resumes
        // polling through onStartCommand.
        return START_STICKY
    }

    fun stopPollingService() {
        // Passing true also removes the foreground ride notification before the service stops
        // itself.
        stopForeground(true)
        stopSelf()
    }

    fun handleRideUpdate(newRide: Ride, info: RideExtraInfo?) {
        // Extra info is saved on every successful poll, even when the ride itself has not changed.
        if (info != null) {
            rideRepository.setRideExtraInfo(info)
        }
        if (hasRideChanged(currentRide, newRide)) {
            when (newRide.status) {
                // These three statuses end the ride. The loop flag is cleared before completeRide
                // stops the service.
                RideStatus.FINISHED, RideStatus.CANCELED, RideStatus.DRIVER_NOT_FOUND -> {
                    polling = false
                    completeRide(newRide)

                    if (newRide.status == RideStatus.FINISHED) {
                        log(rideFinishedEvent(userRepository.loadSavedUser().id))
                        rideFinishedTracker.rideFinished(newRide.id.id)
                    }
                }

                else -> {
                    pollingSettings.setLastRidePollingStatus(RidePollingStatus.POLLING)
                    polling = true
                }
            }
        }
        currentRide = newRide
    }

    fun handleRideStatusV22(rideStatus: RideStatusV22) {
        rideRepository.setRideExtraInfo(rideStatus.rideExtraInfo)
        // The early return is taken only when the ride is unchanged and the safety status matches
        // the last one. For example, a status of IN_PROGRESS after a previous null still counts as
        // a change and goes through the full handling below.
        if (currentRide != null && !hasRideChanged(currentRide!!, rideStatus.ride) && rideStatus.safety?.status == activeSafety?.status) {
            safetyUpdater.updateSafety(rideStatus.safety)
            currentRide = rideStatus.ride
            activeSafety = rideStatus.safety
            return // No changes to process
        }

        when (rideStatus.ride.status) {
            RideStatus.FINISHED, RideStatus.CANCELED, RideStatus.DRIVER_NOT_FOUND -> {
                // While a safety session is still in progress after the ride ends, the ride is not
                // completed and polling continues until safety reports another status.
                if (rideStatus.safety?.status == "IN_PROGRESS") {
                    polling = true
                } else {
                    polling = false
                    completeRide(rideStatus.ride)
                    if (rideStatus.ride.status == RideStatus.FINISHED) {
                        rideEventTracker.execute()
                        log(rideFinishedEvent(userRepository.loadSavedUser().id))

                        rideFinishedTracker.rideFinished(rideStatus.ride.id.id)
                    }
                }
            }

            else -> {
                pollingSettings.setLastRidePollingStatus(RidePollingStatus.POLLING)
                polling = true
            }
        }

        // The location sender is started or stopped on every processed update, so it follows the
        // latest safety status.
        if (rideStatus.safety?.status == "IN_PROGRESS") {
            safetyMonitor.start()
        } else {
            safetyMonitor.stop()
        }

        safetyUpdater.updateSafety(rideStatus.safety)

        currentRide = rideStatus.ride
        activeSafety = rideStatus.safety
    }

    suspend fun pollLegacy() {
        runCatching {
            // If the request takes longer than 10 s, it throws a timeout exception. runCatching
            // catches it, so that poll is skipped and the loop tries again after the next wait.
            withTimeout(10_000) {
                legacyPoller.coroutine(Unit)
            }
        }.onSuccess { runCatching { handleRideUpdate(it.first, it.second) }.onFailure { it.printStackTrace() } }
            .onFailure { it.printStackTrace() }
    }

    suspend fun poll() {
        // This setting is read on every poll, so switching it moves between the V22 and legacy
        // endpoints without restarting the service.
        if (pollingSettings.isSafetyEnabled()) {
            pollWithV22()
        } else pollLegacy()
    }


    suspend fun pollWithV22() {
        runCatching {
            withTimeout(10_000) {
                rideStatusV22Api.coroutine(Unit)
            }
        }.onSuccess {
            runCatching { handleRideStatusV22(it) }.onFailure { it.printStackTrace() }
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * A ride counts as changed if it is new, or if its status, id or status text differs. Other
     * fields, such as the driver's location, never count as a change on their own.
     */
    fun hasRideChanged(oldRide: Ride?, newRide: Ride): Boolean {
        return oldRide == null || oldRide.status != newRide.status || oldRide.id != newRide.id ||
                oldRide.statusInfo?.text != newRide.statusInfo?.text
    }

    fun completeRide(ride: Ride) {
        // Completion is handed to the handler before the service stops, which leads to onDestroy
        // and the teardown of the helpers.
        rideCompletionHandler.execute(ride)
        stopPollingService()
    }
}
