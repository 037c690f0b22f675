/*
 * Tracks a ride request while a driver is being searched for, and turns each ride update into a
 * State: a RideState, the search timer, a progress fraction, prices and urgent or retry flags.
 * onCreate starts collecting rides from getRideUseCase. Each ride goes through handleRide, which
 * stores it as lastRide and maps its status to a RideState, and it also drives a once-a-second
 * progress loop and the currency price. cancel and the retry paths work from lastRide and report
 * through two one-shot SingleLiveEvent streams, one for the cancel result and one for price
 * changes, alongside the state. A PriceChangeError returned by a retried request stays in
 * priceChangeFlow until approvePriceChange resends its newRideRequest.
 */
package app.bratenor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.home.promotions.BrateNorAdsDataStore
import app.api.errors.syncDeviceTimeWithServer
import coreservice.CurrentCoreServiceProvider
import app.executor.AppServiceExecutor
import app.errors2.DefaultErrorParser
import app.bratenor.BrateNorViewModel.RideState
import app.bratenor.BrateNorViewModel.State
import app.flow.CoroutineDispatcherProvider
import app.resources.TimeAssistant
import ridestate.GetRideUseCase
import app.ride.CreateRideRequest
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import app.urgent.IsUrgentEnableUseCase
import usecase.RideNotifier
import passenger.api.AppConfigApi
import passenger.api.RideApi2
import person.info.ClearAllInfoAction
import person.info.ClearSenderAndReceiverAction
import person.info.RideHistoryRepository
import person.info.mapToReceiverInfo
import person.info.mapToSenderInfo
import sms.SingleLiveEvent
import taxi.tap30.passenger.datastore.BrateNorAds
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.DisclaimerRidePrice
import taxi.tap30.passenger.domain.entity.BrateNorGameConfig
import taxi.tap30.passenger.domain.entity.Gateway
import taxi.tap30.passenger.domain.entity.PriceChangeError
import taxi.tap30.passenger.domain.entity.PriceValue
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.TorvaVexRideRequestDto
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.RideTag
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.mapToGateway
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.delay

/**
 * A negative nearDriverCount means no count is shown, and rideServiceKey is compared with
 * bikeDelivery to decide isBikeDelivery.
 */
class BrateNorViewModel(
    private val rideRepository: RideApi2,
    private val getRideUseCase: GetRideUseCase,
    private val cancelBrateNor: CancelRide,
    private val errorParser: DefaultErrorParser,
    private val createCancelRideDeepLink: DeepLinkFactory,
    private val brateNorAdsDataStore: BrateNorAdsDataStore,
    private val createRideRequest: CreateRideRequest,
    private val appRepository: AppConfigApi,
    private val isUrgentEnableUseCase: IsUrgentEnableUseCase,
    private val deleteAnyCachedPersonInfo: ClearSenderAndReceiverAction,
    private val deleteAnyPersonInfo: ClearAllInfoAction,
    private val updateSenderInfo: RideHistoryRepository,
    private val updateReceiversInfo: RideNotifier,
    private val nearDriverCount: Int,
    private val rideServiceKey: String,
    private val getCurrentServiceUseCase: AppServiceExecutor,
    private val timeAssistant: TimeAssistant,
    private val getCurrentCoreService: CurrentCoreServiceProvider,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<State>(State(), coroutineDispatcherProvider) {

    companion object {
        const val bikeDelivery = "BIKE_DELIVERY"
    }

    /**
     * The screen state starts in RideState.BrateNor, not Idle. brateNorStartEndTime pairs the
     * repository's search start time with its duration, and progress holds the fraction computed
     * by progressOf.
     */
    data class State(
        val rideState: RideState = RideState.BrateNor,
        val statusMessage: String? = null,
        val brateNorStartEndTime: Resource<Pair<TimeEpoch, Long>> = IdleState,
        val shouldShowAutomaticRetry: Boolean = true,
        val urgentEnabled: Boolean = false,
        val isDorreVanPrice: PriceValue? = null,
        val brateNorAds: Resource<BrateNorAds> = IdleState,
        val disclaimerRidePrice: DisclaimerRidePrice? = null,
        val progress: Float = 0f,
        val isDelivery: Boolean = false,
        val price: PriceValue? = null
    )

    sealed class RideState {
        object Idle : RideState()
        /**
         * canRequestRide is set only from DRIVER_NOT_FOUND rides, and it is true only when the
         * ride has no unCertainPrice.
         */
        data class NotFound(
            val canRequestRide: Boolean
        ) : RideState()

        data class Canceled(
            val deepLinkDefinition: DeepLinkDefinition
        ) : RideState()

        object BrateNor : RideState()

        data class Finished(
            val rideId: RideId
        ) : RideState()

        object Requesting : RideState()

        object DriverAssigned : RideState()

        /**
         * Holds the parsed error text, plus the PriceChangeError when that was the failure, so the
         * UI can offer the new price.
         */
        data class RequestRideFailed(
            val message: String,
            val priceChangeError: PriceChangeError? = null
        ) : RideState()
    }

    /**
     * Falls back to BrateNorGameConfig.default when there is no cached app config or the config
     * has no gameConfig.
     */
    val gameConfig: BrateNorGameConfig
        get() = appRepository.getCachedAppConfig()?.gameConfig ?: BrateNorGameConfig.default

    /**
     * Carries the outcome of cancel: Loading, then Success or Fail. It starts at IdleState so
     * observers see a defined value before any cancel.
     */
    private val stateFlow = SingleLiveEvent<Resource<Unit>>().also { mutable -> mutable.value = IdleState }
    private val cancelRideLiveData: LiveData<Resource<Unit>> = stateFlow
    /**
     * Holds Success(PriceChangeError) while a changed price waits for approval. It is reset to
     * IdleState when that error's newRideRequest is sent.
     */
    private val priceChangeFlow = SingleLiveEvent<Resource<PriceChangeError>>().also { it.value = IdleState }
    private val priceChangedLiveData: LiveData<Resource<PriceChangeError>> = priceChangeFlow

    /**
     * Mirrors State.isDelivery for observers that only need the service type.
     */
    private val serviceTypeFlow = MutableLiveData<Boolean>()
    private val serviceTypeLiveData: LiveData<Boolean> = serviceTypeFlow

    val isBikeDelivery: Boolean
        get() = rideServiceKey == bikeDelivery

    /**
     * For example, -1 gives null and 0 gives 0.
     */
    fun getNearDriverCount() = if (nearDriverCount >= 0) nearDriverCount else null


    /**
     * The ride, service-type and ads observers are started here, and cached sender and receiver
     * info is cleared. restoreSenderAndReceiver can later write that info back from a ride.
     */
    override fun onCreate() {
        super.onCreate()
        observeRideStatus()
        resetToBrateNorState()
        observeBrateNorAds()
        observeServiceType()
        executeCleanupUseCases()
    }

    /**
     * True only in NotFound whose ride had no uncertain price; every other state gives false.
     */
    fun canRequestRide(): Boolean =
        (currentState.rideState as? RideState.NotFound)?.canRequestRide == true

    fun getCancelRideLiveDate(): LiveData<Resource<Unit>> = cancelRideLiveData
    fun getPriceChangedLiveData(): LiveData<Resource<PriceChangeError>> = priceChangedLiveData
    fun getServiceTypeLiveData(): LiveData<Boolean> = serviceTypeLiveData

    fun disapprovePriceChange() {
    }

    /**
     * forcedApproval lets retryBrateNorInternal proceed while a price change is pending, which
     * sends that change's newRideRequest.
     */
    fun approvePriceChange() {
        retryBrateNorInternal(forcedApproval = true)
    }

    /**
     * Set only by handleRide. cancel and retryBrateNorInternal do nothing while it is null.
     */
    private var lastRide: Ride? = null

    /**
     * A cancel needs a non-Idle state and at least one ride received. Delivery sender and receiver
     * info is restored before the request so it is available again after cancelling.
     */
    fun cancel() {
        val ride = lastRide
        if (currentState.rideState !is RideState.Idle && ride != null) {
            restoreSenderAndReceiver(ride)
            // Loading marks the cancel as in progress before the IO call.
            stateFlow.value = Loading

            // The cancel call runs on the IO dispatcher, and its result is handled after leaving
            // it. On failure, handleRide re-applies the last ride so the state again follows that
            // ride's status.
            launch {
                withContext(ioDispatcher()) {
                    runCatching {
                        cancelBrateNor.cancel(ride)
                    }
                }.onSuccess {
                    applyState { copy(rideState = RideState.Canceled(createDeepLink(ride))) }
                    withContext(uiDispatcher()) { stateFlow.value = Success(Unit) }
                }.onFailure { throwable ->
                    throwable.printStackTrace()
                    handleRide(ride)
                    withContext(uiDispatcher()) {
                        stateFlow.value = Fail(throwable, title = errorParser.parse(throwable))
                    }
                }
            }
        }
    }

    /**
     * Retries only from NotFound or RequestRideFailed. A pending price change blocks a plain
     * retry. For example, with state NotFound and priceChangeFlow holding Success(e),
     * forcedApproval=false does nothing, while true requests e.newRideRequest.
     */
    private fun retryBrateNorInternal(forcedApproval: Boolean) {
        val state = currentState.rideState

        val lastRide = lastRide ?: return
        val priceChangeError = priceChangeFlow.value.let {
            (it as? Success<PriceChangeError>)?.data
        }
        if (state is RideState.NotFound || state is RideState.RequestRideFailed) {
            if (forcedApproval || priceChangeError == null) {
                applyState { copy(rideState = RideState.Requesting) }
                launch {
                    withContext(ioDispatcher()) {
                        runCatching {
                            // The pending price change is cleared on the UI dispatcher before its
                            // newRideRequest is sent, so it is not offered again.
                            priceChangeError?.let { error ->
                                withContext(uiDispatcher()) { priceChangeFlow.value = IdleState }
                                createRideRequest.requestRide(error.newRideRequest)
                            } ?: run {
                                // Without an accepted price change (or no ride from it), request again from the last ride
                                val serviceType = getCurrentServiceUseCase.execute(false).value
                                createRideRequest.requestRide(
                                    TorvaVexRideRequestDto(
                                        TorvaVexServiceKey(lastRide.serviceKey),
                                        lastRide.origin.location,
                                        lastRide.destinations.map { it.location },
                                        lastRide.numberOfPassengers,
                                        lastRide.requestDescription,
                                        lastRide.receiverInfo,
                                        lastRide.passengerShare,
                                        lastRide.waitingTime,
                                        lastRide.hasReturn,
                                        mapToGateway(serviceType),
                                        lastRide.paymentMethod,
                                        lastRide.deliveryRequestDetails
                                    )
                                ).also { resetToBrateNorState() }
                            }
                        }
                    }.onSuccess { ride ->
                        handleRide(ride)
                    }.onFailure { throwable ->
                        applyState {
                            copy(
                                rideState = RideState.RequestRideFailed(
                                    errorParser.parse(throwable),
                                    throwable as? PriceChangeError
                                )
                            )
                        }
                        // A PriceChangeError is stored as Success so approvePriceChange can resend
                        // its newRideRequest, and retryBrateNor re-shows it instead of
                        // retrying.
                        if (throwable is PriceChangeError) {
                            withContext(uiDispatcher()) {
                                priceChangeFlow.value = Success(
                                    PriceChangeError(
                                        throwable.oldPrice,
                                        throwable.newPrice,
                                        throwable.currency, throwable.newRideRequest
                                    )
                                )
                            }
                        }
                        throwable.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Rides are collected on the IO dispatcher. Null emissions are skipped, so they leave the
     * state, the progress loop and the price unchanged.
     */
    private fun observeRideStatus() {
        launch {
            withContext(ioDispatcher()) {
                getRideUseCase.getRide().collect { ride ->
                    if (ride != null) {
                        handleRide(ride)
                        updateProgressJob(ride)
                        applyRideCurrencyPrice(ride)
                    }
                }
            }
        }
    }

    /**
     * The price is updated only when the core service reports a currency. Otherwise the previous
     * price stays.
     */
    private fun applyRideCurrencyPrice(ride: Ride) {
        val currency: String? = getCurrentCoreService()?.currency
        if (currency != null)
            applyState {
                copy(
                    price = PriceValue(
                        amount = ride.passengerShare,
                        currency = currency
                    )
                )
            }
    }

    private fun observeServiceType() {
        launch {
            // Each emission updates isDelivery first, and serviceTypeFlow then publishes the value
            // just stored.
            getCurrentServiceUseCase.execute(false).collect { appServiceType ->
                applyState { copy(isDelivery = appServiceType == AppServiceType.Delivery) }
                serviceTypeFlow.value = currentState.isDelivery
            }
        }
    }

    /**
     * The ads are read once. If none are stored, brateNorAds stays IdleState.
     */
    private fun observeBrateNorAds() {
        brateNorAdsDataStore.brateNorAds?.let { ads ->
            applyState {
                copy(brateNorAds = Success(ads))
            }
        }
    }


    private fun executeCleanupUseCases() {
        deleteAnyCachedPersonInfo.execute()
        deleteAnyPersonInfo.execute()
    }

    /**
     * The loop that updates progress. progressRideId records which ride it was started for.
     */
    var progressJob: Job? = null
    private var progressRideId: RideId? = null
    private fun updateProgressJob(ride: Ride?) {
        if (ride != null) {
            // Only one progress loop runs at a time; later emissions of the same ride don't restart
            // it, but a new ride (a retried request) replaces it with its own createdAt and expiry.
            if (progressJob == null || progressJob?.isActive == false || progressRideId != ride.id) {
                progressJob?.cancel()
                progressRideId = ride.id
                progressJob = launch {
                    // The loop compares expiry with the server-adjusted time and updates progress
                    // each second. For example, createdAt 0, requestExpiresAt 60000 and an
                    // adjusted now of 15000 gives 0.25. Once expiry passes, the loop ends and the
                    // job cancels itself.
                    while (ride.requestExpiresAt > syncDeviceTimeWithServer(TimeEpoch(timeAssistant.nowMillis))) {
                        delay(1000)
                        applyState { copy(progress = ride.progressOf()) }
                    }
                    cancel()
                }.also { it.start() }
            }
        } else {
            progressJob?.cancel()
        }
    }

    fun mapToGateway(service: AppServiceType?): Gateway = service.mapToGateway()

    /**
     * The elapsed share of the request window, measured against server-adjusted time. It grows
     * past 1 if now is after requestExpiresAt.
     */
    private fun Ride.progressOf(): Float {
        val timePassedSinceActiveCreated =
            syncDeviceTimeWithServer(TimeEpoch(timeAssistant.nowMillis)).timeMillis - createdAt.timeMillis
        return timePassedSinceActiveCreated.toFloat() /
                (requestExpiresAt.timeMillis - createdAt.timeMillis).toFloat()
    }

    /**
     * Every ride is stored and its tags applied, even in Idle. Only the rest of the state mapping
     * is skipped in Idle.
     */
    private fun handleRide(currentRide: Ride) {
        lastRide = currentRide

        applyRideTags(currentRide)

        if (currentState.rideState == RideState.Idle) {
            return
        }

        // When no driver was found, delivery contact info is put back so a new request can reuse
        // it.
        if (currentRide.status == RideStatus.DRIVER_NOT_FOUND) {
            restoreSenderAndReceiver(currentRide)
        }

        val currency = getCurrentCoreService()?.currency

        applyState {
            val brateNorStartEndTime = Success(
                rideRepository.getBrateNorStartTime() to rideRepository.getBrateNorDuration()
            )
            // Driver assigned, driver arrived and on board all share DriverAssigned. A canceled
            // ride gets a deep link built from the ride.
            val newRideState = when (currentRide.status) {
                RideStatus.FINDING_DRIVER -> RideState.BrateNor
                RideStatus.DRIVER_ASSIGNED, RideStatus.DRIVER_ARRIVED, RideStatus.ON_BOARD -> RideState.DriverAssigned
                RideStatus.FINISHED -> RideState.Finished(currentRide.id)
                RideStatus.DRIVER_NOT_FOUND -> RideState.NotFound(currentRide.unCertainPrice == null)
                RideStatus.CANCELED -> RideState.Canceled(createDeepLink(currentRide))
            }

            // Urgent is offered only while the ride is still finding a driver.
            val urgentEnabled =
                isUrgentEnableUseCase.execute(currentRide) && currentRide.status == RideStatus.FINDING_DRIVER

            // Unlike urgentEnabled, this does not check the status. It is the passenger share in
            // the core service currency when the use case allows urgent, and null if there is no
            // currency.
            val dorreVanPrice =
                currentRide.passengerShare.takeIf { isUrgentEnableUseCase.execute(currentRide) }?.let { share ->
                    currency?.let {
                        PriceValue(
                            share,
                            it
                        )
                    }
                }

            copy(
                rideState = newRideState,
                brateNorStartEndTime = brateNorStartEndTime,
                urgentEnabled = urgentEnabled,
                isDorreVanPrice = dorreVanPrice,
                disclaimerRidePrice = currentRide.disclaimerRidePrice
            )
        }

        resetToBrateNorState()
    }

    private fun applyRideTags(currentRide: Ride) {
        // Needs both an AutomaticRetry tag and a status text. For example, a tagged ride with no
        // statusInfo text gives false.
        val shouldShowAutomaticRetryText =
            currentRide.tags?.any { it is RideTag.AutomaticRetry } == true &&
                    currentRide.statusInfo?.text != null

        applyState {
            copy(
                statusMessage = currentRide.statusInfo?.text,
                shouldShowAutomaticRetry = shouldShowAutomaticRetryText
            )
        }
    }

    /**
     * Re-reads the search start time and duration from rideRepository and stores them as a Success
     * pair.
     */
    fun resetToBrateNorState() = applyState {
        copy(
            brateNorStartEndTime = Success(
                rideRepository.getBrateNorStartTime() to rideRepository.getBrateNorDuration()
            )
        )
    }

    /**
     * Writes back sender and receiver info only when the current service is delivery.
     */
    private fun restoreSenderAndReceiver(currentRide: Ride) {
        if (currentState.isDelivery) {
            updateSenderInfo.execute(currentRide.mapToSenderInfo())
            updateReceiversInfo.execute(currentRide.mapToReceiverInfo())
        }
    }

    fun createDeepLink(currentRide: Ride, message: String? = null) =
        createCancelRideDeepLink.createDeepLink(currentRide, message)

    /**
     * Unlike State.shouldShowAutomaticRetry, this ignores the status text and only looks for the
     * tag on lastRide.
     */
    fun shouldShowAutomaticRetryText(): Boolean {
        return lastRide?.tags?.any { it is RideTag.AutomaticRetry } == true
    }

    /**
     * Also true before any ride is received, since a null status matches neither excluded value.
     */
    fun shouldShowCancelDialog(): Boolean {
        val ride = lastRide
        return ride?.status != RideStatus.DRIVER_NOT_FOUND &&
                ride?.status != RideStatus.CANCELED
    }

    /**
     * While a price change is pending, the same value is emitted again so observers show it again
     * instead of sending a new request.
     */
    fun retryBrateNor() {
        val changeError = priceChangeFlow.value
        if (changeError is Success) {
            priceChangeFlow.value = priceChangeFlow.value
        } else {
            retryBrateNorInternal(false)
        }
    }
}
