/*
 * Drives the ride preview page, from request params to the fetched preview and the passenger's
 * selected service. Params reach setRequestParams from GetTorvaVexParams, and are also replaced
 * directly by pickup suggestions and reward applies. They sit in requestParams paired with a UUID.
 * The collector started in onCreate combines them with the refresher's flow and calls getTorvaVex.
 * Results go both to the torvaVexResult LiveData and to State.torvaVex. Collectors on
 * torvaVexResult keep surge info and the settings badge current. The selection lives in State;
 * each change is pushed to the ResultExecutor, and every state update logs it and rebuilds the
 * service card.
 */
package torvavex

import garnorel.SelectedServiceTorvaVex
import garnorel.TorvaVexData
import garnorel.TorvaVexLormeTroWithServiceType
import garnorel.TorvaVexRefresher
import garnorel.TorvaVexService
import garnorel.TorvaVexWithServiceType

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map

import app.config.AppConfigRepository
import app.errors2.DefaultErrorParser
import app.executor.AppServiceTypeProvider
import app.feature.FeatureFlags
import app.flow.CoroutineDispatcherProvider
import app.resources7.TorvaVexRequest
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import app.util2.toLocaleDigits

import app.ride.preview.TorvaVexConfigDataStore
import flow.action.GatewayErrorLogger
import flow.action.GetTorvaVex
import flow.action.GetTorvaVexParams
import flow.action.TorvaVexSelectedServiceEventLogger
import flow.action.ResultExecutor
import flow.action.SetTorvaVexParamUseCase
import flow.action.ShahkarErrorDialogDismissLoggerUseCase
import flow.action.ShahkarLoggerUseCase
import hints.HintsDataStore
import passenger.api.AppConfigApi
import passenger.api.RewardApi2
import person.info.GetSenderInfo
import reward.RewardStore
import reward2.RewardRepository
import torvavex.TorvaVexPausable
import usecase.GetReceiverInfo
import surge.SurgePriceChangeRequestInfo
import surge2.SurgeInfoRepository

import taxi.tap30.passenger.PickUpSuggestion
import taxi.tap30.passenger.TorvaVexRequestData
import taxi.tap30.passenger.datastore.TorvaVexServiceConfig
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.datastore.TorvaVexServicePrice
import taxi.tap30.passenger.datastore.TorvaVexWelcomeItem
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Currency
import taxi.tap30.passenger.domain.entity.DeliveryContact
import taxi.tap30.passenger.domain.entity.DeliveryRequestDetailsDto
import taxi.tap30.passenger.domain.entity.Gateway
import taxi.tap30.passenger.domain.entity.Payer
import taxi.tap30.passenger.domain.entity.ReceiverInfo
import taxi.tap30.passenger.domain.entity.TorvaVexPresentationType
import taxi.tap30.passenger.domain.entity.ServiceCategoryType
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto
import taxi.tap30.passenger.domain.entity.isRideRequestRedesignOn
import taxi.tap30.passenger.domain.entity.mapToGateway
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.entity.toLocation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

import java.util.UUID

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every dependency is a public val, supplied by type through the named arguments in
 * torvaVexModule.
 */
class TorvaVexViewModel(
    val torvaVexSelectedServiceEventLoggerUseCase: TorvaVexSelectedServiceEventLogger,
    val getTorvaVex: GetTorvaVex,
    val errorParser: DefaultErrorParser,
    val torvaVexConfigDataStore: TorvaVexConfigDataStore,
    val hintsDataStore: HintsDataStore,
    val appRepository: AppConfigApi,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    val torvaVexRetry: TorvaVexRefresher,
    val rewardRepository: RewardApi2,
    val rewardDataStore: RewardStore,
    val surgeDataStore: SurgeInfoRepository,
    val appConfigDataStore: AppConfigRepository,
    val setSelectedServiceTorvaVex: ResultExecutor,
    val torvaVexScreenState: TorvaVexPausable,
    val getSenderInfo: GetSenderInfo,
    val getReceiverInfo: GetReceiverInfo,
    val getTorvaVexParamsUseCase: GetTorvaVexParams,
    val setTorvaVexParamUseCase: SetTorvaVexParamUseCase,
    val getApplicationServiceType: AppServiceTypeProvider,
    val lormeTroRepository: RewardRepository,
    val shahkarLoggerUseCase: ShahkarLoggerUseCase,
    val shahkarErrorDialogDismissLoggerUseCase: ShahkarErrorDialogDismissLoggerUseCase,
    val gatewayErrorButtonsLoggerUseCase: GatewayErrorLogger
) : InitialStateViewModel<TorvaVexViewModel.State>(
    State(),
    coroutineDispatcherProvider
) {

    companion object {
        const val TorvaVexTimeThreshold = 2000
        /**
         * The key looked up in a service's single- or multi-destination feature maps in
         * selectedTorvaVexService.
         */
        const val PRE_BOOK_CONFIG_KEY = "PREBOOK"
    }

    /**
     * The latest preview fetch. It is IdleState after setRequestParams, and Success or Fail once
     * getTorvaVex finishes. torvaVex, observeTorvaVex, observeTorvaVexOptions and findServiceByKey
     * all read from it.
     */
    val torvaVexResult: MutableLiveData<Resource<TorvaVexData>> = MutableLiveData(IdleState)

    /**
     * Read from the cached config on every access. It falls back to VERTICAL when there is no
     * cached config or no preview config in it.
     */
    val torvaVexPresentationType: TorvaVexPresentationType
        get() = appRepository.getCachedAppConfig()?.torvaVexConfig?.torvaVexPresentationType
            ?: TorvaVexPresentationType.VERTICAL
    /**
     * The UUID makes each pair distinct. A StateFlow skips values equal to its current one, so
     * without it, setting the same params again would not trigger a new fetch.
     */
    val requestParams = MutableStateFlow<Pair<UUID, TorvaVexRequestData>?>(null)

    /**
     * Written only by updateSelectedServiceCardData and has no initial value, so observers receive
     * nothing until a selected service is found in the preview.
     */
    val selectedServiceCardLiveData = MutableLiveData<SelectedServiceCardData>()

    val selectedCategoryIndex: MutableLiveData<Int> = MutableLiveData<Int>()
    /**
     * The icon of the first entry in the config's category map. It is null when the config, the
     * categories or the map is missing or empty.
     */
    val torvaVexLoadingImageUrl: String?
        get() = torvaVexConfigDataStore.getConfig()?.serviceCategories?.entries?.firstOrNull()?.value?.iconUrl

    /**
     * appServiceType is read from currentState when each value is mapped, so a later change of
     * service type does not alter a Success already emitted. Any Resource type not listed maps to
     * null.
     */
    var torvaVex: LiveData<Resource<TorvaVexWithServiceType>?> = torvaVexResult.map {
        when (it) {
            is Success -> Success(TorvaVexWithServiceType(it.data, currentState.appServiceType))
            is Loading -> Loading
            is IdleState -> IdleState
            is Fail -> with(it) { Fail(throwble, title) }
            else -> null
        }
    }

    val torvaVexSelectedCategoryLiveData: LiveData<Int> = selectedCategoryIndex

    /**
     * The category index starts at 0 before the collectors launch. The fetch loop is started only
     * later, in onCreate.
     */
    init {
        selectedCategoryIndex.value = 0
        observeRewardApplies()
        observeServiceType()
        observeTorvaVexParams()
        observeOnApplicationService()
        observeTorvaVex()
        observeTorvaVexOptions()
    }

    /**
     * Null when there are no params or no selected service. The selected service must have at
     * least one price, because getServicePrice's result is asserted non-null.
     */
    fun currentSurgePriceChangeRequestInfo(): SurgePriceChangeRequestInfo? {
        val rideParams = currentParams() ?: return null
        return currentSelectedService?.let { service ->
            SurgePriceChangeRequestInfo(
                origin = rideParams.origin,
                destinations = rideParams.destinations,
                serviceType = service.key.value,
                price = getServicePrice(service)!!
            )
        }
    }

    /**
     * Only the params; the UUID in first serves just to force a new emission.
     */
    fun currentParams(): TorvaVexRequestData? = requestParams.value?.second

    /**
     * Replaces only the origin and keeps the current UUID. The flow therefore emits and a refetch
     * runs only if the new origin changes the params. This does not go through setRequestParams,
     * so the selection and torvaVexResult are left as they are.
     */
    fun acceptPickupSuggestion(pickUpSuggestion: PickUpSuggestion) {
        currentParams()
            ?.copy(origin = pickUpSuggestion.newLocation.toLocation())
            ?.let {
                requestParams.value = requestParams.value?.first.run { this ?: UUID.randomUUID() } to it
            }
    }

    /**
     * Every step must find a value or the result is null. Both the suggestion and the service
     * price are matched on the selected passenger count. For example, with 2 passengers selected,
     * the 2-passenger entries of both lists are compared. Only the service's first pickup
     * suggestion is considered.
     */
    fun getCurrentPickupSuggestion(): PickUpSuggestion? {
        val rideParams = currentParams() ?: return null
        val torvaVexSelectedService = currentState.torvaVexSelectedService ?: return null
        val service = currentSelectedService ?: return null
        val pickupSuggestion = service.pickupSuggestions.firstOrNull() ?: return null
        val suggestionPrice = pickupSuggestion.prices.find { it.numberOfPassengers == torvaVexSelectedService.numberOfPassengers } ?: return null
        val servicePrice = service.prices.find { it.numberOfPassengers == torvaVexSelectedService.numberOfPassengers } ?: return null
        return PickUpSuggestion(
            oldLocation = rideParams.origin.toLatLng(),
            newLocation = pickupSuggestion.location.toLatLng(),
            oldPassengerShare = servicePrice.passengerShare,
            newPassengerShare = suggestionPrice.passengerShare,
            oldDiscount = servicePrice.discount,
            newDiscount = suggestionPrice.discount,
            passengerCount = torvaVexSelectedService.numberOfPassengers,
            etaText = pickupSuggestion.eta?.run { toLocaleDigits(false) }
        )
    }

    /**
     * Looks the selected key up in the current torvaVexResult. It is null while torvaVexResult is
     * IdleState, even if State still holds a selection.
     */
    val currentSelectedService: TorvaVexService?
        get() = currentState.torvaVexSelectedService?.torvaVexServiceKey?.let { findServiceByKey(it) }

    /**
     * Null when the preview, the selection, the matched service or the params are missing. The
     * service must have a price for the selected passenger count, because first() throws when none
     * matches. paymentMethod is always null.
     */
    fun getRequestRideInfo(): TokenizedRequestRideRequestDto? {
        val torvaVexData = torvaVex.value?.data?.torvaVexData ?: return null
        val preview = torvaVexData.torvaVex ?: return null
        val torvaVexSelectedService = currentState.torvaVexSelectedService ?: return null
        val service = currentSelectedService ?: return null
        val params = currentParams() ?: return null
        return preview.run {
            TokenizedRequestRideRequestDto(
                token = token,
                serviceKey = service.key,
                origin = params.origin,
                destinations = params.destinations,
                numberOfPassengers = torvaVexSelectedService.numberOfPassengers,
                requestDescription = torvaVexSelectedService.requestDescription,
                receiver = torvaVexSelectedService.receiver,
                expectedPassengerShare = service.prices.first { it.numberOfPassengers == torvaVexSelectedService.numberOfPassengers }.passengerShare,
                waitingTime = waitingTime,
                hasReturn = hasReturn,
                gateway = getGateway(),
                paymentMethod = null,
                deliveryRequestDetails = getDeliveryRequestDetails()
            )
        }
    }

    /**
     * Null when there is no sender, when no receiver carries personInfo, or when the service type
     * is not Delivery. Receivers are sent without an id, the payer is always SENDER, and the
     * description is empty.
     */
    fun getDeliveryRequestDetails(): DeliveryRequestDetailsDto? {
        val sender = getSenderInfo.execute().value?.personInfo?.let { it } ?: return null

        val receivers = getReceiverInfo.execute().value
            .mapNotNull { it.personInfo }
            .takeIf { it.isNotEmpty() } ?: return null

        return if (currentState.appServiceType == AppServiceType.Delivery) {
            DeliveryRequestDetailsDto(
                sender = DeliveryContact(
                    id = sender.id,
                    name = sender.name,
                    phoneNumber = sender.phoneNumber,
                    address = sender.place.address,
                    houseUnit = sender.houseUnit,
                    houseNumber = sender.houseNumber
                ),
                receivers = receivers.map {
                    DeliveryContact(
                        id = null,
                        name = it.name,
                        phoneNumber = it.phoneNumber,
                        address = it.place.address,
                        houseUnit = it.houseUnit,
                        houseNumber = it.houseNumber
                    )
                },
                payer = Payer.SENDER,
                description = ""
            )
        } else null
    }

    /**
     * Takes the total of the first price entry, whatever its passenger count. Null when prices is
     * empty.
     */
    fun getServicePrice(service: TorvaVexService): Int? = service.prices.firstOrNull()?.totalPrice?.toInt()

    fun getTorvaVexWelcomeScreen(key: TorvaVexServiceKey): List<TorvaVexWelcomeItem>? {
        // Null when no welcome screens are stored for this key.
        return hintsDataStore.getTorvaVexServicesWelcomeScreens()[key]
    }

    /**
     * True only when the feature flag is on and the current service type is InterCity.
     */
    fun isIntercityTrip(): Boolean = FeatureFlags.interCity.enabled && currentState.appServiceType == AppServiceType.InterCity

    fun isRewardListAvailable() = !rewardDataStore.getRewardList().isNullOrEmpty()

    fun isRideRequestRedesignOn(): Boolean = appConfigDataStore.getCurrentAppConfig().isRideRequestRedesignOn()

    /**
     * Requires both that the hint store still allows auto-show for this key and that the service
     * carries welcome items.
     */
    fun isWelcomePageAutoShowRequired(service: TorvaVexService): Boolean {
        return hintsDataStore.isTorvaVexWelcomeAutoShowAvailable(service.key) && service.welcomeItems != null
    }

    /**
     * Recomputed on every call from the current appServiceType.
     */
    fun getGateway(): Gateway {
        return currentState.appServiceType.mapToGateway()
    }

    /**
     * Clears State.torvaVex on the UI dispatcher, then clears the surge and lormeTro data before
     * fetching on the IO dispatcher. torvaVexResult is not reset here; setRequestParams does that.
     */
    suspend fun getTorvaVex(torvaVexRequest: TorvaVexRequest) {
        withContext(uiDispatcher()) {
            applyState { copy(torvaVex = IdleState) }
        }
        surgeDataStore.updateSurgeInfo(null)
        lormeTroRepository.updateTorvaVexLormeTroWithServiceType(null)

        // The fetch runs inside runCatching, so a thrown error ends in onFailure and does not
        // escape this method.
        runCatching { withContext(ioDispatcher()) { getTorvaVex.getTorvaVex(torvaVexRequest) } }
            .onSuccess { torvaVexData ->
                updateTorvaVexTicker(torvaVexData.torvaVex.ttl * 1000L)
                withContext(uiDispatcher()) {
                    // torvaVexResult is set before State, so the logging in onStateUpdated already
                    // sees the new preview through torvaVex.
                    torvaVexResult.value = Success(torvaVexData)
                    applyState { copy(torvaVex = Success(torvaVexData)) }
                    lormeTroRepository.updateTorvaVexLormeTroWithServiceType(
                        TorvaVexLormeTroWithServiceType(torvaVexData.torvaVex.torvaVexLormeTro, currentState.appServiceType)
                    )
                    // No service selected yet: pick the first service of the first category.
                    if (currentState.torvaVexSelectedService == null) {
                        // The preview must contain at least one category holding at least one
                        // service, because first() throws otherwise.
                        selectedTorvaVexService(torvaVexData.torvaVex.categories.first().services.first())
                    }
                }
            }
            .onFailure { throwable ->
                // A failure is written to State.torvaVex with the parsed title, and to torvaVexResult,
                // whose failure the page shows in its error view.
                withContext(uiDispatcher()) {
                    // The parsed text becomes the failure's title, next to the original throwable.
                    val failure = Fail<TorvaVexData>(throwable, errorParser.parse(throwable))
                    applyState { copy(torvaVex = failure) }
                    torvaVexResult.value = failure
                }
                throwable.printStackTrace()
            }
    }

    /**
     * Searches the categories in order and returns the first service with a matching key. Null
     * when torvaVexResult holds no data.
     */
    fun findServiceByKey(serviceKey: TorvaVexServiceKey): TorvaVexService? {
        return torvaVexResult.value?.data?.torvaVex?.categories
            ?.map { category -> category.services.find { it.key == serviceKey } }
            ?.filterNotNull()
            ?.firstOrNull()
    }

    /**
     * Forwards the service name and the tapped button's action to the gateway error logger.
     */
    fun logGatewayErrorDialogButtonClick(service: String, buttonAction: String) {
        gatewayErrorButtonsLoggerUseCase
            .execute(
                service,
                buttonAction
            )
    }

    fun logShahkarErrorDialogEvent() {
        shahkarErrorDialogDismissLoggerUseCase.execute()
    }

    fun logShahkarShownEvent() {
        shahkarLoggerUseCase.execute()
    }

    /**
     * combine emits only after both flows have emitted once, and then again whenever either emits,
     * so refresher ticks re-run the fetch with the latest params. collectLatest cancels a running
     * getTorvaVex when a newer value arrives. Each call starts one more collector.
     */
    fun listenToRefreshTorvaVexAndRequestParams() {
        launch {
            withContext(ioDispatcher()) {
                requestParams.combine(torvaVexRetry.torvaVexRefresh()) { it, _ -> it }
                    .collectLatest {
                        if (it != null) {
                            getTorvaVex(
                                TorvaVexRequest(
                                    origin = it.second.origin,
                                    destinations = it.second.destinations,
                                    waitingTime = it.second.waitingTime,
                                    hasReturn = it.second.hasReturn,
                                    pickupSuggestions = !isRideRequestRedesignOn(),
                                    gateway = it.second.gateway
                                )
                            )
                        }
                    }
            }
        }
    }

    /**
     * Any failure while marking the hint is caught and dropped.
     */
    fun markGuideAsSeen(torvaVexService: TorvaVexService) {
        launch {
            runCatching {
                withContext(ioDispatcher()) {
                    hintsDataStore.markTorvaVexGuideHintAsSeen(torvaVexService.key)
                }
            }
        }
    }

    /**
     * The fetch runs on the IO dispatcher; the list is stored only on success, and a failure is
     * just printed.
     */
    fun loadRewards() {
        launch {
            withContext(ioDispatcher()) {
                runCatching { rewardRepository.getRewards() }
            }.onSuccess {
                rewardDataStore.updateRewardList(it)
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * Keeps State.appServiceType in step with the provider's flow, collected in this launch's
     * scope.
     */
    fun observeOnApplicationService() {
        launch {
            getApplicationServiceType.execute(this)
                .collect { serviceType -> applyState { copy(appServiceType = serviceType) } }
        }
    }

    /**
     * On Success, pushes the surge info of the service matched in the new data. On IdleState,
     * currentSelectedService is null, so it pushes the surge info still held by the selection in
     * State.
     */
    fun observeTorvaVex() {
        launch {
            torvaVexResult.asFlow().collectLatest {
                when (it) {
                    is Success -> surgeDataStore.updateSurgeInfo(currentSelectedService?.surgePricingInfo)
                    is IdleState -> surgeDataStore.updateSurgeInfo(currentState.torvaVexSelectedService?.torvaVexService?.surgePricingInfo)
                    else -> Unit
                }
            }
        }
    }

    /**
     * Starts the fetch loop and loads rewards when the page is created.
     */
    override fun onCreate() {
        super.onCreate()
        listenToRefreshTorvaVexAndRequestParams()
        loadRewards()
    }

    /**
     * Copies the current selection with the new count; with nothing selected, the executor is
     * still called with a null selection.
     */
    fun onNumberOfPassengerChanged(numberOfPassengers: Int) {
        applySelectedService(currentState.torvaVexSelectedService?.copy(numberOfPassengers = numberOfPassengers))
    }

    fun onRequestDescriptionChanged(requestDescription: String) {
        applySelectedService(currentState.torvaVexSelectedService?.copy(requestDescription = requestDescription))
    }

    /**
     * Each reward apply re-sets the current params with a new UUID, forcing a refetch.
     * setRequestParams is bypassed, so the selection and torvaVexResult are kept.
     */
    fun observeRewardApplies() {
        launch {
            rewardDataStore.getRewardApplyFlow().collect {
                val currentParams = currentParams()
                if (currentParams != null) {
                    requestParams.value = Pair(UUID.randomUUID(), currentParams)
                }
            }
        }
    }

    /**
     * The first collector sets the badge on Success; the second clears it on IdleState. A Fail
     * leaves the badge as it was.
     */
    fun observeTorvaVexOptions() {
        launch {
            torvaVexResult.asFlow().collectLatest { resource ->
                if (resource is Success) {
                    // Counts destinations from the request params, 0 when absent. The preview
                    // carries no stops.
                    val destinations = requestParams.value?.second?.destinations?.size ?: 0
                    val waypoints = 0
                    applyState {
                        copy(
                            torvaVexSettingBadge = needsExtraOptions(
                                numberOfDestinations = destinations,
                                hasReturn = resource.data?.torvaVex?.hasReturn ?: false,
                                waypoints = waypoints
                            )
                        )
                    }
                }
            }
        }
        launch {
            torvaVexResult.asFlow().collectLatest { resource ->
                if (resource is IdleState) {
                    applyState {
                        copy(torvaVexSettingBadge = false)
                    }
                }
            }
        }
    }

    /**
     * Params are collected on the IO dispatcher. Each non-null one is applied on the UI
     * dispatcher, because setRequestParams sets LiveData values, which must be set on the main
     * thread.
     */
    fun observeTorvaVexParams() {
        launch {
            withContext(ioDispatcher()) {
                getTorvaVexParamsUseCase.execute()
                    .collectLatest { params ->
                        params?.let {
                            withContext(uiDispatcher()) {
                                setRequestParams(
                                    TorvaVexRequestData(
                                        origin = it.origin,
                                        destinations = it.destinations,
                                        serviceKey = it.serviceKey,
                                        waitingTime = it.waitingTime,
                                        hasReturn = it.hasReturn,
                                        gateway = it.gateway
                                    )
                                )
                            }
                        }
                    }
            }
        }
    }

    /**
     * Sets the description and receiver together and keeps the passenger count and the rest of the
     * selection.
     */
    fun receiverInfoFilled(receiver: ReceiverInfo, description: String) {
        applySelectedService(
            currentState.torvaVexSelectedService?.copy(
                requestDescription = description,
                receiver = receiver
            )
        )
    }

    /**
     * Only asks the refresher to refresh; the fetch itself comes through the combine collector in
     * listenToRefreshTorvaVexAndRequestParams.
     */
    fun retryGettingTorvaVex() {
        launch {
            withContext(ioDispatcher()) { torvaVexRetry.refreshTorvaVex() }
        }
    }

    /**
     * False for an intercity trip or when the selected key is LINE. True when nothing is selected.
     */
    fun rideOptionCanAddDestination(): Boolean {
        if (isIntercityTrip()) return false
        return currentState.torvaVexSelectedService?.torvaVexServiceKey != TorvaVexServiceKey(ServiceCategoryType.LINE.name)
    }

    /**
     * Forwards the flag to the shared pausable instance.
     */
    fun torvaVexScreenPaused(isPaused: Boolean) {
        torvaVexScreenState.torvaVexPaused(isPaused)
    }

    /**
     * Collects the same provider flow into appServiceType in its own coroutine.
     */
    fun observeServiceType() {
        launch {
            getApplicationServiceType.execute(this)
                .collect { serviceType -> applyState { copy(appServiceType = serviceType) } }
        }
    }

    fun seenWelcomePage(service: TorvaVexService) {
        launch {
            withContext(ioDispatcher()) {
                hintsDataStore.markTorvaVexWelcomeHintAsSeen(service.key)
            }
        }
    }

    /**
     * Stores the index as given, without checking it against the category count.
     */
    fun selectedTorvaVexCategory(index: Int) {
        selectedCategoryIndex.value = index
    }

    fun selectedTorvaVexService(
        torvaVexService: TorvaVexService
    ) {
        // Exactly one destination reads the singleDestination map; any other count, zero included,
        // reads multiDestination. For example, 2 destinations look up multiDestination["PREBOOK"].
        // A missing key gives false.
        val preBookAvailable = if (requestParams.value?.second?.destinations.orEmpty().size == 1) {
            torvaVexService.torvaVexServiceConfig.featuresConfig.singleDestination[PRE_BOOK_CONFIG_KEY]?.isEnable ?: false
        } else torvaVexService.torvaVexServiceConfig.featuresConfig.multiDestination[PRE_BOOK_CONFIG_KEY]?.isEnable ?: false

        // A new selection starts at the default 1 passenger with no description or receiver.
        applySelectedService(
            selectedService = SelectedTorvaVexService(
                torvaVexService = torvaVexService,
                requestDescription = null,
                isPreBookAvailable = preBookAvailable,
                isHasReturnActive = isRideRequestRedesignOn(),
                disclaimer = torvaVexService.disclaimer
            )
        )
    }

    fun selectedServiceCardData(): LiveData<SelectedServiceCardData> {
        return selectedServiceCardLiveData
    }

    /**
     * A previous selection is kept, with its return flag refreshed, only when the new params carry
     * a serviceKey; otherwise the selection is cleared. The kept selection is the current one, not
     * the service named by the params' key.
     */
    fun setRequestParams(param: TorvaVexRequestData) {
        val previous = param.serviceKey?.let { currentState.torvaVexSelectedService?.copy(isHasReturnActive = isRideRequestRedesignOn()) }
        // Runs before torvaVexResult is reset, so the executor still receives the preview data
        // loaded for the previous params.
        applySelectedService(previous)
        // Setting IdleState makes observeTorvaVex push the selected service's surge info. It
        // also makes the mapped torvaVex LiveData emit IdleState.
        torvaVexResult.value = IdleState
        // The category tabs go back to the first one for the new params.
        selectedCategoryIndex.value = 0
        // A new UUID is paired with every param set, so even identical params cause a new fetch
        // through the collector in listenToRefreshTorvaVexAndRequestParams.
        requestParams.value = UUID.randomUUID() to param
    }

    fun updateTorvaVexTicker(interval: Long) {
        torvaVexRetry.updateTicker(interval)
    }

    /**
     * State is updated first, so currentSelectedService resolves the new key. The executor then
     * gets the current preview data and the service matched in it, which is null when there is
     * none.
     */
    fun applySelectedService(selectedService: SelectedTorvaVexService?) {
        applyState { copy(torvaVexSelectedService = selectedService) }
        setSelectedServiceTorvaVex.execute(
            SelectedServiceTorvaVex(
                torvaVexResult.value?.data,
                currentSelectedService
            )
        )
    }

    /**
     * The argument supplies only the passenger count; the service is looked up again from State.
     * Surge info is updated even when that lookup is null. The card's price is null when no price
     * matches the count.
     */
    fun updateSelectedServiceCardData(selectedService: SelectedTorvaVexService) {
        val service = currentState
            .torvaVexSelectedService
            ?.let { findServiceByKey(it.torvaVexServiceKey) }

        surgeDataStore.updateSurgeInfo(service?.surgePricingInfo)
        service?.let {
            selectedServiceCardLiveData.value = SelectedServiceCardData(
                price = it.prices.firstOrNull { price ->
                    price.numberOfPassengers == selectedService.numberOfPassengers
                },
                serviceConfig = it.torvaVexServiceConfig,
                subtitle = it.subtitle,
                currency = it.currency
            )
        }
    }

    /**
     * Runs after every state change, including badge or service type updates. Each run logs the
     * current preview with the selected key and rebuilds the card when a service is selected.
     */
    override fun onStateUpdated(currentState: State) {
        super.onStateUpdated(currentState)
        torvaVexSelectedServiceEventLoggerUseCase.execute(
            torvaVex = torvaVex.value?.data?.torvaVexData?.torvaVex,
            serviceKey = currentState.torvaVexSelectedService?.torvaVexServiceKey
        )
        currentState.torvaVexSelectedService?.let(this::updateSelectedServiceCardData)
    }

    /**
     * For example, 2 destinations give true, while 1 destination with no return and 0 waypoints
     * gives false.
     */
    fun needsExtraOptions(numberOfDestinations: Int, hasReturn: Boolean, waypoints: Int): Boolean {
        return numberOfDestinations > 1 || hasReturn == true || waypoints > 0
    }

    /**
     * torvaVex follows torvaVexResult but is set to IdleState at the start of every fetch.
     * torvaVexResult is reset only by setRequestParams.
     */
    data class State(
        var torvaVexSelectedService: SelectedTorvaVexService? = null,
        val torvaVexSettingBadge: Boolean = false,
        val torvaVex: Resource<TorvaVexData> = IdleState,
        val appServiceType: AppServiceType = AppServiceType.Cab
    )

    /**
     * Holds the passenger's choice for one preview service, with a default of 1 passenger.
     */
    data class SelectedTorvaVexService(
        val torvaVexService: TorvaVexService,
        val numberOfPassengers: Int = 1,
        val requestDescription: String? = null,
        val receiver: ReceiverInfo? = null,
        var isPreBookAvailable: Boolean = false,
        var isHasReturnActive: Boolean,
        var disclaimer: String? = null
    ) {
        /**
         * Taken once from the service at construction; copy keeps the same service, so the key
         * stays the same.
         */
        val torvaVexServiceKey: TorvaVexServiceKey = torvaVexService.key
    }

    /**
     * The card shows the price for the selected passenger count, or null when no price matches.
     */
    data class SelectedServiceCardData(
        val price: TorvaVexServicePrice?,
        val serviceConfig: TorvaVexServiceConfig,
        val subtitle: String,
        val currency: Currency,
    )
}
