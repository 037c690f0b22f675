/*
 * Drives a ride-progress value and visibility flag for an activity widget, published through
 * State. On creation it collects widget pages and progress start states; the first start state
 * begins collecting ride updates, and each ride status either sets a fixed milestone progress or
 * starts a one-second ticking job that recomputes progress with a calculator until a cap or
 * deadline is reached. The handlers share mutable fields (startTime, lastUpdateTime,
 * driverArrivalEstimation, arrivalTime and three jobs), so their calls must stay in order.
 * Progress is saved with lastUpdateTime when the view model is cleared and read back the first
 * time an estimate or arrival time is applied.
 */
package activitywidget.viewmodel

import activity.widget.ActivityWidget
import activity.widget.ActivityWidgetProgressStartState
import activity.widget2.ActivityWidgetCountdownCalculator
import activity.widget2.ActivityWidgetProgressCalculator
import activity.widget2.ActivityWidgetProgressStateHolder
import activity.widget2.GetActivityWidgetLastProgressedStateUseCase
import activity.widget2.GetActivityWidgetUseCase
import activity.widget2.SetActivityWidgetLastProgressedStateUseCase
import app.flow.CoroutineDispatcherProvider
import app.resources.TimeAssistant
import app.fenbenix.InitialStateViewModel
import kotlinx.coroutines.Job
import ridestate.GetRideUseCase
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus

class ActivityWidgetViewModel(
        private val getRideUseCase: GetRideUseCase,
        private val getActivityWidgetUseCase: GetActivityWidgetUseCase,
        private val activityWidgetProgressStartStateUseCase: ActivityWidgetProgressStateHolder,
        private val driverAssignedProgressCalculator: ActivityWidgetProgressCalculator,
        private val onBoardProgressCalculatorUseCase: ActivityWidgetCountdownCalculator,
        private val timeAssistant: TimeAssistant,
        private val getActivityWidgetLastProgressedStateUseCase: GetActivityWidgetLastProgressedStateUseCase,
        private val setActivityWidgetLastProgressedStateUseCase: SetActivityWidgetLastProgressedStateUseCase,
        private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<ActivityWidgetViewModel.State>(ActivityWidgetViewModel.State(), coroutineDispatcherProvider) {

    /**
     * Ride updates are not observed until a progress start state arrives, so ride handlers always
     * run after startTime has been set at least once.
     */
    init {
        observeActivityWidget()
        observeStartTime()
    }

    companion object {
        /**
         * Milestones on a 0 to 1 scale: 0.25 when a driver is assigned without a start time, 0.46
         * caps the driver-assigned phase, 0.5 marks arrival or boarding, 0.92 caps the on-board
         * phase and 1 marks a finished ride.
         */
        private const val QuarterProgress = 0.25f
        private const val HalfProgress = 0.5f
        private const val CompleteProgress = 1f
        private const val CloseToOriginProgress = 0.46f
        private const val CloseToDestinationProgress = 0.92f
        private const val ZeroProgress = 0f
        /**
         * Treats driverArrivalEstimation as minutes: an estimate of 5 gives a window of 300000 ms
         * after lastUpdateTime.
         */
        private const val MinuteToMilliSeconds = 60000
    }

    /**
     * Zero means no estimate or arrival time has been applied in this instance; hasNoLastUpdate
     * uses that to decide whether to restore saved progress.
     */
    private var lastUpdateTime: Long = 0
    private var driverAssignedJob: Job? = null
    private var onBoardJob: Job? = null
    private var rideStatusJob: Job? = null
    private var driverArrivalEstimation: Int = 0
    private var startTime: Long = 0
    private var arrivalTime: Long = 0

    /**
     * Cancels the running on-board job first, because updateOnBoardProgress returns early while a
     * job is active and would otherwise keep ticking with the old time.
     */
    private fun setArrivalTime(newArrivalTime: Long) {
        onBoardJob?.cancel()
        arrivalTime = newArrivalTime
        lastUpdateTime = timeAssistant.nowMillis
    }

    private fun setProgress(value: Float) {
        applyState { copy(progress = value) }
    }

    /**
     * Stored as (progress, lastUpdateTime); the apply functions read first as progress and second
     * as the time base.
     */
    private fun saveLastProgressedState() {
        setActivityWidgetLastProgressedStateUseCase.set(Pair(currentState.progress, lastUpdateTime))
    }

    private fun setActivityWidgetVisible(value: Boolean) {
        applyState {
            copy(isActivityWidgetVisible = value)
        }
    }

    private fun observeActivityWidget() {
        launch(coroutineDispatcherProvider.ioDispatcher()) {
            // A null page hides the widget and is still stored as activityWidget; a non-null page
            // only replaces activityWidget and leaves visibility to the ride handlers.
            getActivityWidgetUseCase
                    .execute(this)
                    .collect { activityPage ->
                        activityPage ?: setActivityWidgetVisible(false)
                        applyState {
                            copy(activityWidget = activityPage)
                        }
                    }
        }
    }

    /**
     * Callers pass currentState.progress as minute, and the same value is reused on every tick.
     * The job checks before its first one-second delay and after each update, stopping once
     * progress reaches 0.46 or the estimate window ends; with estimate 3 and lastUpdateTime T it
     * stops by T + 180000 ms at the latest.
     */
    private fun updateDriverAssignedProgress(minute: Float) {
        if (driverAssignedJob?.isActive == true)
            return
        driverAssignedJob = launch {
            if (!isDriverAssignedProgressRunning()) {
                cancel()
                return@launch
            }
            delay(1000)
            while (true) {
                val remainingProgress = driverAssignedProgressCalculator.execute(
                        driverArrivalEstimation,
                        lastUpdateTime,
                        minute
                )
                setProgress(remainingProgress)
                if (!isDriverAssignedProgressRunning()) {
                    cancel()
                    return@launch
                }
                delay(1000)
            }
        }
    }

    /**
     * Same loop as the driver-assigned phase, but it stops once progress reaches 0.92 or the clock
     * passes arrivalTime.
     */
    private fun updateOnBoardProgress(minute: Float) {
        if (onBoardJob?.isActive == true)
            return

        onBoardJob = launch {
            if (!isOnBoardProgressRunning()) {
                cancel()
                return@launch
            }
            delay(1000)
            while (true) {
                val remainingProgress = onBoardProgressCalculatorUseCase.execute(arrivalTime, lastUpdateTime, minute)
                setProgress(remainingProgress)
                if (!isOnBoardProgressRunning()) {
                    cancel()
                    return@launch
                }
                delay(1000)
            }
        }
    }

    /**
     * The active-job guard keeps repeated start states from starting a second collector; null
     * rides are dropped and statuses not listed are ignored.
     */
    private fun observeRideStatus() {
        if (rideStatusJob?.isActive == true)
            return
        rideStatusJob = launch {
            getRideUseCase
                    .getRide()
                    .filterNotNull()
                    .collect { ride: Ride ->
                        when (ride.status) {
                            RideStatus.DRIVER_ASSIGNED -> onDriverAssigned(ride)
                            RideStatus.DRIVER_ARRIVED -> onDriverArrived()
                            RideStatus.ON_BOARD -> onOnBoard(ride)
                            RideStatus.FINISHED -> handleFinishedProgress()
                            RideStatus.CANCELED, RideStatus.FINDING_DRIVER, RideStatus.DRIVER_NOT_FOUND -> resetActivityWidget()
                            else -> {}
                        }
                    }
        }
    }

    // Ride updates are observed each time a progress start state arrives.
    private fun observeStartTime() {
        // A later start state only replaces startTime, because the ride collector it calls for is
        // already running.
        launch(coroutineDispatcherProvider.ioDispatcher()) {
            activityWidgetProgressStartStateUseCase
                    .progressStartState()
                    .collect { activityWidgetProgressStartState ->
                        startTime = activityWidgetProgressStartState.startTime
                        observeRideStatus()
                    }

        }
    }

    private fun clearLastProgressedState() {
        setActivityWidgetLastProgressedStateUseCase.set(null)
    }

    /**
     * Stops the driver-assigned ticking and raises progress to 0.5 without ever lowering a higher
     * value.
     */
    private fun onDriverArrived() {
        setActivityWidgetVisible(true)
        driverAssignedJob?.cancel()
        if (currentState.progress < HalfProgress)
            setProgress(HalfProgress)
    }

    /**
     * Without a start time progress is fixed at 0.25. Otherwise a positive estimate goes on to the
     * change handler, while a missing or non-positive one stops ticking, jumps to 0.46 and clears
     * the saved state.
     */
    private fun onDriverAssigned(ride: Ride) {
        when {
            hasNoStartTime() -> setProgress(QuarterProgress)
            else -> ride.driverArrivalEstimation
                    ?.takeIf { isDriverArrivalEstimationValid(it) }
                    ?.let { onDriverArrivalEstimationChanged(it) }
                    ?: run {
                        driverAssignedJob?.cancel()
                        setProgress(CloseToOriginProgress)
                        clearLastProgressedState()
                    }
        }
        setActivityWidgetVisible(true)
    }

    /**
     * Saved progress is restored only while lastUpdateTime is still zero; that field is shared
     * with the driver-assigned phase, so an earlier estimate skips restoring. A repeated arrival
     * time changes nothing, and a new one resets the time base and restarts ticking from the
     * current progress.
     */
    private fun onArrivalTimeChanged(newValue: Long) {
        if (hasNoLastUpdate()) {
            applyOnBoardProgress(newValue)
        }
        if (arrivalTime != newValue) {
            setArrivalTime(newValue)
            updateOnBoardProgress(currentState.progress)
        }

    }

    /**
     * Same steps as the arrival-time handler: restore on first use, then restart ticking only when
     * the estimate really changes.
     */
    private fun onDriverArrivalEstimationChanged(newValue: Int) {
        if (hasNoLastUpdate()) {
            applyDriverAssignedProgress(newValue)
        }
        if (driverArrivalEstimation != newValue) {
            setDriverArrivalEstimation(newValue)
            updateDriverAssignedProgress(currentState.progress)
        }
    }

    /**
     * Runs inside the ride collector, so the two-second delay holds back later ride updates. The
     * guard stops repeated FINISHED updates from showing the widget again, since progress stays at
     * 1 after it hides.
     */
    private suspend fun handleFinishedProgress() {
        if (currentState.progress >= CompleteProgress)
            return
        setActivityWidgetVisible(true)
        onBoardJob?.cancel()
        setProgress(CompleteProgress)
        delay(2000)
        setActivityWidgetVisible(false)
    }

    /**
     * Progress below 0.5 is first treated as the ride starting; then an arrival time still in the
     * future drives ticking, and a missing or past one stops ticking, jumps to 0.92 and clears the
     * saved state.
     */
    private fun onOnBoard(ride: Ride) {
        if (!isHalfwayProgress())
            onRideStarted()

        when {
            hasNoStartTime() -> setProgress(HalfProgress)
            else -> ride.arrivalTime
                    ?.takeIf { isArrivalTimeInFuture(it) }
                    ?.let { onArrivalTimeChanged(it) }
                    ?: run {
                        onBoardJob?.cancel()
                        setProgress(CloseToDestinationProgress)
                        clearLastProgressedState()
                    }
        }
    }

    /**
     * Only the two progress jobs are cancelled; the ride collector stays active so later rides are
     * still handled.
     */
    private fun resetActivityWidget() {
        setActivityWidgetVisible(false)
        setProgress(ZeroProgress)
        onBoardJob?.cancel()
        driverAssignedJob?.cancel()
    }

    /**
     * Saves before super.onCleared so the current progress is stored while the state is still
     * readable.
     */
    override fun onCleared() {
        saveLastProgressedState()
        super.onCleared()
    }

    /**
     * With lastUpdateTime zero, progress is left unchanged so applyOnBoardProgress can restore the
     * saved value instead.
     */
    private fun onRideStarted() {
        setActivityWidgetVisible(true)
        driverAssignedJob?.cancel()
        if (!hasNoLastUpdate())
            setProgress(HalfProgress)
    }

    // Resumes from the last saved progress, capped below the close-to-origin mark.
    private fun applyDriverAssignedProgress(arrivalEstimation: Int) {
        // With nothing saved it starts from startTime and 0.25; any result at or above 0.46 is set
        // to exactly 0.46.
        val lastUpdateTime = getActivityWidgetLastProgressedStateUseCase.get()?.second
                ?: startTime
        val lastProgress = getActivityWidgetLastProgressedStateUseCase.get()?.first
                ?: QuarterProgress
        val newProgress = driverAssignedProgressCalculator.execute(arrivalEstimation, lastUpdateTime, lastProgress)

        if (newProgress < CloseToOriginProgress)
            setProgress(newProgress)
        else
            setProgress(CloseToOriginProgress)

    }

    // Resumes from the last saved progress, capped below the close-to-destination mark.
    private fun applyOnBoardProgress(arrivalTime: Long) {
        // With nothing saved it starts from startTime and 0.5; any result at or above 0.92 is set
        // to exactly 0.92.
        val lastUpdateTime = getActivityWidgetLastProgressedStateUseCase.get()?.second
                ?: startTime
        val lastProgress = getActivityWidgetLastProgressedStateUseCase.get()?.first
                ?: HalfProgress

        val newProgress = onBoardProgressCalculatorUseCase.execute(arrivalTime, lastUpdateTime, lastProgress)
        if (newProgress < CloseToDestinationProgress)
            setProgress(newProgress)
        else
            setProgress(CloseToDestinationProgress)

    }

    private fun isHalfwayProgress() = currentState.progress >= HalfProgress

    /**
     * Example: lastUpdateTime 1000, estimate 2 and progress 0.3 keeps running until the clock
     * reaches 121000.
     */
    private fun isDriverAssignedProgressRunning() = currentState.progress < CloseToOriginProgress
            && timeAssistant.nowMillis < (lastUpdateTime + driverArrivalEstimation * MinuteToMilliSeconds)

    /**
     * An arrival time equal to the current time counts as past.
     */
    private fun isArrivalTimeInFuture(arrivalTime: Long) = (arrivalTime - timeAssistant.nowMillis) > 0

    private fun hasNoLastUpdate() = lastUpdateTime == 0L

    private fun hasNoStartTime() = startTime == 0L

    private fun isOnBoardProgressRunning() = currentState.progress < CloseToDestinationProgress
            && timeAssistant.nowMillis < arrivalTime


    /**
     * The cancel lets updateDriverAssignedProgress launch a new job, and the current time becomes
     * the start of the estimate window.
     */
    private fun setDriverArrivalEstimation(newDriverEstimation: Int) {
        driverAssignedJob?.cancel()
        driverArrivalEstimation = newDriverEstimation
        lastUpdateTime = timeAssistant.nowMillis
    }

    private fun isDriverArrivalEstimationValid(driverArrivalEstimation: Int) =
            driverArrivalEstimation > 0

    /**
     * Defaults give zero progress, no widget and a hidden widget until the first updates arrive.
     */
    data class State(
            val progress: Float = ZeroProgress,
            val activityWidget: ActivityWidget? = null,
            val isActivityWidgetVisible: Boolean = false
    )
}
