/*
 * Turns ride snapshots into map label states and publishes them through a state flow that the UI
 * observes. Each loadLabel call cancels any earlier waiting timer, then picks a label by ride
 * status. While the ride is still searching for a driver or has ended, the label is idle.
 * Otherwise it shows the pickup estimate, the minutes to destination, or the driver-arrived label.
 * For an arrived driver with a known arrival time, a coroutine in the caller's scope re-reads the
 * elapsed seconds every second and moves the label through its waiting stages. The job and the
 * arrival it counts from are kept as fields, so a repeat call for the same arrival leaves a
 * running timer alone.
 */
package label

import android.content.Context
import app.api.errors.minus
import app.api.errors.minutes
import app.api.errors.syncDeviceTimeWithServer
import app.di.StringResources
import app.resources.TimeAssistant
import app.util2.secToMinSecTime
import app.util2.toLocaleDigits
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.ShowUpTimeConfig
import taxi.tap30.passenger.domain.entity.TimeEpoch

class MapLabelManager(
    private val timeAssistant: TimeAssistant = TimeAssistant(),
    private val context: Context
) {
    /**
     * Handle of the waiting-timer coroutine; it is launched in the scope passed to loadLabel, so
     * cancelling that scope ends it too.
     */
    var showUpTimeJob: Job? = null
    /**
     * Arrival time the current timer counts from; each new ride's arrivedAt is compared with it to
     * tell a repeat of the same arrival from a new one.
     */
    private var timedArrival: TimeEpoch? = null
    /**
     * Starts idle; it is exposed only as the read-only mapLabelFlow, so every label change goes
     * through this class.
     */
    private val labelState = MutableStateFlow<LabelState>(LabelState.IdleLabel)
    val mapLabelFlow: StateFlow<LabelState> = labelState

    /**
     * Alert severity marks that the allowed waiting time has been reached; this is used both by
     * the timer and by the early exit when that time has already passed.
     */
    private fun showDriverArrivedLabel() {
        labelState.value =
            LabelState.SimpleLabel(
                context.getString(StringResources.driverArrived),
                LabelSeverity.Alert
            )
    }

    private fun CoroutineScope.updateArrivalLabel(
        ride: Ride,
        showUpTimeConfig: ShowUpTimeConfig?
    ) {
        when {
            ride.status != RideStatus.DRIVER_ARRIVED -> labelState.value =
                LabelState.IdleLabel

            // The driver has arrived but there is no timestamp, so no elapsed time can be
            // computed: a plain normal label is shown and no timer starts.
            ride.arrivedAt == null -> labelState.value =
                LabelState.SimpleLabel(
                    context.getString(StringResources.driverArrived),
                    LabelSeverity.Normal
                )

            else -> {
                showUpTimeJob = launch {
                    // With no config, or a disabled one, the job ends at once and the label keeps
                    // whatever value it had before.
                    if (showUpTimeConfig == null) return@launch
                    if (!showUpTimeConfig.enable) return@launch
                    // Computes the seconds since arrival and maps them to a label, so branch order
                    // matters. With timerStart 60, timerAlert 180 and timerThreshold 300: 30 gives
                    // a plain normal label, 120 a normal countdown, 180 an alert countdown because
                    // the alert range is checked first, and 300 the arrived alert label. It
                    // returns the seconds so the loop can test them against the threshold.
                    fun updateWaitingTimeLabel(): Int {
                        val seconds = (timeAssistant.nowSeconds - ride.arrivedAt!!.timeSeconds()).toInt()
                        when {
                            seconds >= showUpTimeConfig.timerThreshold -> showDriverArrivedLabel()

                            seconds in showUpTimeConfig.timerAlert..showUpTimeConfig.timerThreshold -> labelState.value =
                                LabelState.TimeLabel(
                                    title = context.getString(StringResources.driverArrived),
                                    time = secToMinSecTime(seconds).toLocaleDigits(),
                                    LabelStage.DriverWaiting,
                                    LabelSeverity.Alert
                                )

                            seconds < showUpTimeConfig.timerStart -> labelState.value =
                                LabelState.SimpleLabel(
                                    context.getString(StringResources.driverArrived),
                                    LabelSeverity.Normal
                                )

                            seconds in showUpTimeConfig.timerStart..showUpTimeConfig.timerAlert -> labelState.value =
                                LabelState.TimeLabel(
                                    title = context.getString(StringResources.driverArrived),
                                    time = secToMinSecTime(seconds).toLocaleDigits(),
                                    LabelStage.DriverWaiting,
                                    LabelSeverity.Normal
                                )

                            else -> labelState.value = LabelState.IdleLabel
                        }
                        return seconds
                    }
                    var showUpTimeThresholdTime: Int =
                        (timeAssistant.nowSeconds - ride.arrivedAt!!.timeSeconds()).toInt()
                    // If the wait is already over the threshold at launch, the final label is set
                    // once and no loop runs.
                    if (ride.status == RideStatus.DRIVER_ARRIVED && showUpTimeThresholdTime > showUpTimeConfig.timerThreshold) {
                        showDriverArrivedLabel()
                        return@launch
                    }
                    // Refresh the waiting time every second while it stays within the threshold.
                    while (ride.status == RideStatus.DRIVER_ARRIVED && showUpTimeThresholdTime <= showUpTimeConfig.timerThreshold) {
                        // The loop runs one more tick after reaching the threshold: at exactly
                        // timerThreshold the arrived label is set, and the next value, which is
                        // above it, ends the loop.
                        showUpTimeThresholdTime = updateWaitingTimeLabel()
                        delay(1000)
                    }
                }
            }
        }
    }

    fun loadLabel(scope: CoroutineScope, ride: Ride, showUpTimeConfig: ShowUpTimeConfig? = null) {
        // Cancels the previous timer first, so an older ride's countdown cannot overwrite the
        // label set below. A timer counting from the same arrival goes on where it runs: another page's
        // view model of the ride (the chat's) hands the same ride, and closing that page would end it.
        if (showUpTimeJob?.isActive == true && ride.status == RideStatus.DRIVER_ARRIVED && ride.arrivedAt == timedArrival) return
        // This runs for every status that gets past the check above, so moving off DRIVER_ARRIVED
        // stops the countdown.
        showUpTimeJob?.cancel()
        timedArrival = ride.arrivedAt
        fun updatePickUpLabel() {
            when {
                // A missing estimate leaves the previous label in place rather than clearing it.
                ride.driverArrivalEstimation == null -> Unit

                else -> {
                    val etaMinutes = ride.driverArrivalEstimation!!
                    labelState.value =
                        LabelState.TimeLabel(
                            context.getString(StringResources.toDriverArrival),
                            time = etaMinutes.toLocaleDigits(),
                            LabelStage.Pickup,
                            LabelSeverity.Normal
                        )
                }
            }
        }
        fun updateDestinationLabel() {
            when {
                ride.arrivalTime == null -> {
                    labelState.value = LabelState.IdleLabel
                }

                else -> {
                    // Subtracts the arrival time from the server-synced current time, takes its
                    // minutes as an Int and floors the result at 0, so a negative difference is
                    // shown as 0.
                    val remainingTimeUntilDestination = run {
                        val destinationTime = TimeEpoch(ride.arrivalTime!!)
                        val now = syncDeviceTimeWithServer(
                            TimeEpoch(timeAssistant.nowMillis)
                        )

                        (now - destinationTime).minutes.toInt().coerceAtLeast(minimumValue = 0)
                    }
                    labelState.value =
                        LabelState.TimeLabel(
                            context.getString(StringResources.minuteToDestination),
                            remainingTimeUntilDestination.toLocaleDigits(),
                            LabelStage.Onboard,
                            LabelSeverity.Normal
                        )

                }
            }
        }
        // DRIVER_ARRIVED runs the timer logic as an extension on the caller's scope, so any job it
        // launches is a child of that scope.
        when (ride.status) {
            RideStatus.FINDING_DRIVER,
            RideStatus.FINISHED,
            RideStatus.CANCELED,
            RideStatus.DRIVER_NOT_FOUND -> labelState.value = LabelState.IdleLabel

            RideStatus.DRIVER_ASSIGNED -> updatePickUpLabel()
            RideStatus.ON_BOARD -> updateDestinationLabel()
            RideStatus.DRIVER_ARRIVED -> scope.updateArrivalLabel(ride, showUpTimeConfig)
        }
    }
}
