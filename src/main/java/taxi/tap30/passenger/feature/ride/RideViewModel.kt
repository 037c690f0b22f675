/*
 * Keeps the passenger's in-ride screen state as one immutable RideViewModelStateModel, changed
 * only through applyState with reducer objects or copy lambdas. onCreate starts the work: it reads
 * the forward-dispatch flag, applies the current ride once, and starts collectors for map labels,
 * line finalization time, safety, map config, unread notifications and hints. refreshRideState is
 * the hub each ride update passes through. It fans the ride out to the safety, pick-up timer, car
 * icon, forward-dispatch, line price and peyk steps in a fixed order. Several of those steps read
 * the ride back from currentState rather than from their argument, so they depend on the ride
 * having been applied first. Anonymous-call results leave as single-fire LiveData events.
 */
package taxi.tap30.passenger.feature.ride

import androidx.lifecycle.LiveData
import ride.AnonymousCallTutorialGate
import ridestate.GetRideUseCase
import app.flow.CoroutineDispatcherProvider
import sms.SingleLiveEvent
import forwarddispatch.RidePricing
import hints.HintsDataStore
import taxi.tap30.api.Hint
import taxi.tap30.api.HintKey
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import label.LabelState
import label.MapLabelManager
import menu.MenuNotificationSource
import usecase.RideNotifier
import passenger.api.AppConfigApi
import passenger.api.RideApi2
import app.safety.RideScheduler
import person.info.RideHistoryRepository
import app.executor.AppServiceExecutor
import app.state.IdleState
import app.state.Resource
import app.state.Success
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.MapConfig
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideExtraInfo
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.RideTag
import taxi.tap30.passenger.domain.entity.ServiceCategoryType
import taxi.tap30.passenger.domain.entity.StatusInfo
import taxi.tap30.passenger.domain.entity.TimeEpoch
import ride.usecase.GetTorvaVexServiceConfigUseCase
import ride.usecase.InRideDeafDriverNotifier
import ride.usecase.RideFareCalculator
import ride.usecase.RideSafetyPreferences
import ride.usecase.RideTracker
import ride.usecase.RideVibrator
import auth.user.ProfileProvider
import app.fenbenix.InitialStateViewModel

/**
 * The base class starts from a default RideViewModelStateModel, so every Resource field is
 * IdleState and every flag is false until a reducer fills it.
 */
class RideViewModel(
    private val rideRepository: RideApi2,
    internal val appRepository: AppConfigApi,
    internal val getRideUseCase: GetRideUseCase,
    internal val getCurrentService: AppServiceExecutor,
    private val notificationDataStore: MenuNotificationSource,
    private val getRideConfig: GetTorvaVexServiceConfigUseCase,
    internal val hintsDataStore: HintsDataStore,
    private val getRideSafetyTutorial: RideSafetyPreferences,
    private val vibrateForRide: RideVibrator,
    private val shouldShowAnonymousDialog: AnonymousCallTutorialGate,
    private val loadSavedUser: ProfileProvider,
    private val updateRideDriverDeafness: InRideDeafDriverNotifier,
    internal val safetyDataStore: RideScheduler,
    private val forwardDispatchDialogUseCase: RidePricing,
    internal val labelManager: MapLabelManager,
    private val linePriceInfoUseCase: RideFareCalculator,
    internal val lineFinalizationTimer: RideTracker,
    internal val updatePeykSenderInfo: RideHistoryRepository,
    internal val updatePeykReceivers: RideNotifier,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : InitialStateViewModel<RideViewModel.RideViewModelStateModel>(RideViewModel.RideViewModelStateModel(), coroutineDispatcherProvider) {

    /**
     * Reads the ride straight from GetRideUseCase, so it can be newer than activeRide in state,
     * which changes only when refreshRideState runs.
     */
    val currentRideStatus: Ride?
        get() = getRideUseCase.ride.value

    /**
     * Each event fires once per value, and the public LiveData views below expose them read-only.
     */
    private val anonymousCallNumberState = SingleLiveEvent<String>()
    val anonymousCallDialog: LiveData<String> = anonymousCallNumberState

    private val anonymousCallUnavailable = SingleLiveEvent<Unit>()
    val anonymousCallUnavailableEvent: LiveData<Unit> = anonymousCallUnavailable

    /**
     * Starts at IdleState so observers see a defined value before any image load is requested.
     */
    private val driverImageProfileState = SingleLiveEvent<Resource<String>>().apply {
        value = IdleState
    }
    val driverImageProfile get() = driverImageProfileState

    /**
     * Both gates are read on every click. When the dialog is to be shown, the saved profile must
     * carry a phone number, because the !! throws on null.
     */
    fun anonymousCallClicked() {
        val shouldShowDialog = shouldShowAnonymousDialog.execute()
        val profile = loadSavedUser.get()
        // The dialog shows the user's own phone number; otherwise a plain event is sent and the driver is called at once
        if (shouldShowDialog) anonymousCallNumberState.value =
            profile.phoneNumber!! else anonymousCallUnavailable.value = Unit
    }

    fun canShowForwardDispatchDriverIsComingDialog() =
        forwardDispatchDialogUseCase.canShowDriverIsComingDialog()

    fun canShowForwardDispatchDriverIsGettingOffDialog() =
        forwardDispatchDialogUseCase.canShowDriverIsGettingOffDialog()

    /**
     * runCatching swallows any failure from the config lookup or the state update. The previous
     * car icon state then stays in place and the caller is not told.
     */
    fun applyRideConfig(ride: Ride) {
        kotlin.runCatching {
            applyState(
                MapCarIconUpdate(getRideConfig.get(ride))
            )
        }
    }

    /**
     * Collection runs on the IO dispatcher for as long as the launched coroutine lives. Unlike
     * observeHints, a failure here is not caught in this method.
     */
    fun listenToMapChanges() {
        launch {
            withContext(ioDispatcher()) {
                appRepository.mapConfigFlow
                    .collect(MapChangesListener(this@RideViewModel))
            }
        }
    }

    fun listenToUnReadMessageCounts() {
        launch {
            withContext(ioDispatcher()) {
                notificationDataStore.menuNotifications().collect(
                    UnreadMessageListener(this@RideViewModel)
                )
            }
        }
    }

    /**
     * Returns the launched Job, so a caller may wait for or cancel the driver image load.
     */
    fun loadRideDetails(ride: Ride) = launch {
        DriverImageLoader(ride, this@RideViewModel)()
    }

    /**
     * runCatching ends collection silently if the hints flow fails, and nothing here starts it
     * again.
     */
    fun observeHints() {
        launch {
            runCatching {
                withContext(ioDispatcher()) {
                    hintsDataStore.observeHints().collect(
                        HintsFetcher(this@RideViewModel)
                    )
                }
            }
        }
    }

    /**
     * The ride already held by GetRideUseCase is applied synchronously, so state is filled before
     * any collector emits; when it is null, nothing is applied until a later update. The three
     * collectors then run side by side, and only the safety one is moved to the IO dispatcher.
     */
    fun observeRideStatus() {
        val ride = getRideUseCase.ride.value
        if (ride != null) {
            refreshRideState(ride)
        }
        launch {
            labelManager.mapLabelFlow.collect(InfoStateCollector(this@RideViewModel))
        }
        launch {
            lineFinalizationTimer.finalizationTimeFlow.collect(StringCollector(this@RideViewModel))
        }
        launch {
            withContext(ioDispatcher(), ObserveRideSafetyContinuation(this@launch))
        }
    }

    /**
     * Reads the flag once per call. updateForwardDispatchState relies on this stored value instead
     * of asking the use case again.
     */
    fun updateForwardDispatchEnable() {
        applyState {
            copy(isForwardDispatchEnable = forwardDispatchDialogUseCase.isForwardDispatchEnable())
        }
    }

    /**
     * Uses the ride id from state, not from an argument. With no active ride it does nothing.
     */
    fun updateUncertainPriceLine() {
        currentState.activeRide.data?.let { linePriceInfoUseCase.setUncertainPriceLine(it.id) }
    }

    /**
     * The forward-dispatch flag is stored before observeRideStatus. That matters because the
     * refreshRideState it may call checks isForwardDispatchEnable.
     */
    override fun onCreate() {
        super.onCreate()
        updateForwardDispatchEnable()
        observeRideStatus()
        listenToMapChanges()
        listenToUnReadMessageCounts()
        observeHints()
        updateSafetyStatus()
    }

    /**
     * A data class, so reducers replace fields with copy; every field has a default, so the
     * no-argument constructor gives the initial screen state.
     */
    data class RideViewModelStateModel(
        val activeRide: Resource<Ride> = IdleState,
        val isHearingImpaired: Boolean = false,
        val mapConfig: Resource<MapConfig> = IdleState,
        val hasFaqNotification: Resource<Boolean> = IdleState,
        val driverMarkerUrl: Resource<String> = IdleState,
        val rideSafetyTutorial: Resource<RideSafetyPreferences.SafetyLevel> = IdleState,
        val rideExtraInfo: Resource<RideExtraInfo> = IdleState,
        val pickUpEndTime: Resource<TimeEpoch> = IdleState,
        val statusInfo: Resource<StatusInfo> = IdleState,
        val canCancelRide: Boolean = false,
        val isForwardDispatchEnable: Boolean = false,
        val forwardDispatchDialogState: ForwardDispatchDialogState = ForwardDispatchDialogState.NoForwardDispatch,
        val mapLabel: Resource<LabelState> = IdleState,
        val shouldShowForwardDispatchInformationBanner: Boolean = false,
        val linePriceState: LinePriceState = LinePriceState.NoLine,
        val lineFinalizationTime: Resource<String> = IdleState,
        val tutorials: List<Hint.Tutorial> = emptyList(),
    )

    /**
     * Forward dispatch applies only when the flag is on, the ride is DRIVER_ASSIGNED, and its tags
     * include ForwardDispatch; null tags compare as false. Example: a ride at DRIVER_ARRIVED first
     * resets the dialog use case to its default, then falls through to
     * SetNoForwardDispatchFlagState.
     */
    fun updateForwardDispatchState() {
        val shouldShowForwardDispatch =
            currentState.isForwardDispatchEnable && currentState.activeRide.data?.status == RideStatus.DRIVER_ASSIGNED && currentState.activeRide.data?.tags?.contains(
                RideTag.ForwardDispatch
            ) == true

        state@ run {
            if (currentState.activeRide.data?.status == RideStatus.DRIVER_ARRIVED) {
                forwardDispatchDialogUseCase.setDefaultDialogShowing()
            }
        }

        if (shouldShowForwardDispatch) {
            // The ride's own status description (the statusInfo state follows it only later) selects the
            // getting-off dialog, and no description selects the coming dialog. If the matching dialog may not be shown, the plain
            // no-forward-dispatch state is applied.
            val description = currentState.activeRide.data?.statusInfo?.description
            if (description != null && canShowForwardDispatchDriverIsGettingOffDialog()) {
                applyState(SetGettingOffState)
            } else if (description == null && canShowForwardDispatchDriverIsComingDialog()) {
                applyState(
                    SetComingForYouState
                )
            } else {
                applyState(
                    SetNoForwardDispatchState
                )
            }
        } else {
            applyState(
                SetNoForwardDispatchFlagState
            )
        }
    }

    fun updatePeykStatus(ride: Ride) {
        launch {
            withContext(ioDispatcher(), NotifyDeliveryCancelContinuation(ride))
        }
    }

    /**
     * Example: a ride whose serviceKey equals LINE's name and which has an unCertainPrice gets the
     * uncertain reducer and reports its id. The same ride without unCertainPrice gets the
     * finalized reducer. Any other service key gets the no-line reducer.
     */
    fun updateLinePriceState(ride: Ride) {
        when {
            ride.serviceKey == ServiceCategoryType.LINE.name -> {
                if (ride.unCertainPrice != null) {
                    applyState(
                        SetUncertainLineState
                    )
                    // Takes the ride id from currentState, so it reports whichever ride was last
                    // applied to state.
                    updateUncertainPriceLine()
                } else {
                    applyState(
                        SetFinalizedLineState
                    )
                }
            }
            else -> applyState(
                SetNoLineState
            )
        }
    }

    /**
     * The order matters. SetRideState is applied before updateForwardDispatchState and
     * updateLinePriceState because both read the ride from currentState, not from this argument.
     * activeSafety defaults to null when the caller has no safety data.
     */
    fun refreshRideState(ride: Ride, activeSafety: ActiveSafety? = null) {
        updateSafetyState(ride, activeSafety)
        applyState(SetRideState(ride))
        updatePickUpTimer(ride)
        applyRideConfig(ride)
        updateForwardDispatchState()
        updateLinePriceState(ride)
        updatePeykStatus(ride)
    }

    /**
     * Returns false when no ride is in state, without asking the notifier.
     */
    fun shouldShowHearingImpairedScreen() =
        currentState.activeRide.data?.let { updateRideDriverDeafness.shouldShowInRideNotification(it) } ?: false

    /**
     * Asks the use case only for a stored ride whose line price state is Finalized. In any other
     * case it returns false without calling it.
     */
    fun shouldShowLinePriceFinalizationDialog() =
        if (currentState.activeRide.data != null && currentState.linePriceState == LinePriceState.Finalized) linePriceInfoUseCase.canShowLinePriceFinalizationDialog(
            currentState.activeRide.data!!.id
        ) else false

    /**
     * A missing ride gives null, which never equals LINE's name, so the top view shows.
     */
    fun shouldShowTopViewInOnBoard() = currentState.activeRide.data?.serviceKey != ServiceCategoryType.LINE.name

    fun shownForwardDispatchDriverIsComingDialog() =
        forwardDispatchDialogUseCase.driverIsComingDialogIsShown()

    fun shownForwardDispatchDriverIsGettingOffDialog() =
        forwardDispatchDialogUseCase.driverIsGettingOffDialogIsShown()

    /**
     * Does nothing when no ride is in state.
     */
    fun shownHearingImpairedScreen() {
        currentState.activeRide.data?.id?.let {
            updateRideDriverDeafness.shownInRideNotification(it.id)
        }
    }

    /**
     * Does nothing when no ride is in state.
     */
    fun shownLinePriceFinalizationDialog() {
        currentState.activeRide.data?.id?.let {
            linePriceInfoUseCase.linePriceFinalizationDialogIsShown(it)
        }
    }

    /**
     * The hint is marked as fulfilled on the IO dispatcher, outside the caller's thread.
     */
    fun tutorialFulfill(key: HintKey) {
        launch {
            withContext(ioDispatcher(), TutorialFulfillContinuation(key))
        }
    }

    /**
     * All three conditions must hold: driver arrived, LINE service and a pick-up end time. Any
     * other ride resets the timer part of the state through SetDefaultValueState.
     */
    fun updatePickUpTimer(ride: Ride) {
        if (ride.status == RideStatus.DRIVER_ARRIVED && ride.serviceKey == ServiceCategoryType.LINE.name && ride.pickUpEndTime != null) {
            applyState(
                SetPickUpEndTimeState(
                    ride
                )
            )
        } else {
            applyState(
                SetDefaultValueState
            )
        }
    }

    fun updateMapLabel() {
        // Clear the state first, then put the previous one back so observers see the label again
        val currentState = this.currentState
        applyState(SetEmptyStatusState)
        applyState(
            RestoreStateReducer(
                currentState
            )
        )
    }

    /**
     * Wraps the stored safety level in Success directly, with no loading or error state in
     * between.
     */
    fun updateSafetyStatus() {
        applyState {
            copy(
                rideSafetyTutorial = Success(
                    getRideSafetyTutorial.safetyStatus
                )
            )
        }
    }

    /**
     * Counts the ride for safety and starts the driver image load on every refresh. The
     * hearing-impaired UI flag is true only while the status is DRIVER_ASSIGNED or DRIVER_ARRIVED;
     * for example, it is false once the ride is ON_BOARD. The merge with activeSafety runs in a
     * launched coroutine on the immediate dispatcher.
     */
    fun updateSafetyState(ride: Ride, activeSafety: ActiveSafety?) {
        getRideSafetyTutorial.updateSafetyCount(ride)
        loadRideDetails(ride)
        val showHearingImpairedUi =
            listOf(RideStatus.DRIVER_ARRIVED, RideStatus.DRIVER_ASSIGNED).contains(ride.status)

        applyState(RideHearingStatusUpdate(ride, showHearingImpairedUi))
        launch {
            withContext(immediateDispatcher()) {
                RideWithSafetyUpdater(ride, this@RideViewModel, activeSafety)()
            }
        }
    }

    fun isRideValid(ride: Ride) = true

    /**
     * Set by updateLinePriceState. NoLine covers every non-LINE ride, and only Finalized lets the
     * finalization dialog be considered.
     */
    enum class LinePriceState {
        NoLine, Uncertain, Finalized
    }
}
