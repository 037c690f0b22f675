package taxi.tap30.passenger.feature.home

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.errors.SingleLiveEvent
import app.executor.AppServiceTypeStreamProvider
import app.flow.CoroutineDispatcherProvider
import app.home.preview.ExpansionState
import app.location4.LocationSource
import app.resources7.RideAction
import app.resources7.SearchResult
import app.resources7.SelectedLocation
import app.resources7.SheetEvent
import app.search.domain.SearchApprovedUseCase
import app.viewmodel.BaseStatefulViewModel
import com.zalrerex.cartographer.LatLng
import coreservice.CurrentCoreServiceProvider
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import menu.MenuNotificationSource
import peyk.sender.GetOriginSuggestions
import rate.PaymentProvider
import ride.usecase.GetRideReceipt
import ridestate.GetRideUseCase
import suggestion.SuggestionService
import taxi.tap30.OldOriginSuggestion
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationFeedbackType
import taxi.tap30.passenger.datastore.Prebook
import taxi.tap30.passenger.domain.entity.ActiveRating
import taxi.tap30.passenger.domain.entity.ActiveTip
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.BlockStateDto
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.CoreServiceInit
import taxi.tap30.passenger.domain.entity.DisclaimerRidePrice
import taxi.tap30.passenger.domain.entity.FullReminder
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.entity.toLocation
import tip.TipDataStore

/**
 * The home screen's state: the service shown, the origin and destinations chosen on the map, the
 * page the passenger is on, and the suggestions and notices around them. Its reducers and
 * collectors stand in their own files next to this one.
 */
class HomeViewModel(
    val smartLocationRepository: SuggestionService,
    val originSuggestionUseCase: GetOriginSuggestions,
    val getRideUseCase: GetRideUseCase,
    val locationSource: LocationSource,
    val notificationDataStore: MenuNotificationSource,
    val searchApprovedUseCase: SearchApprovedUseCase,
    val appServiceTypeStreamProvider: AppServiceTypeStreamProvider,
    val tipDataStore: TipDataStore,
    val currentCoreService: CurrentCoreServiceProvider,
    val rateDataStore: PaymentProvider,
    val getRideReceipt: GetRideReceipt,
    private val carIconLoader: MapCarIconLoader,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : BaseStatefulViewModel<HomeViewModel.HomeState>(
    // No service chosen yet means a ride by cab, as the service type use case falls back to.
    HomeState(appServiceType = appServiceTypeStreamProvider.execute().value ?: AppServiceType.Cab),
    coroutineDispatcherProvider
) {

    /** Delivered once, not again to the home's next view: the block page it opens is not reopened when back returns here. */
    val navigateProvider = SingleLiveEvent<RideAction>()
    /** Delivered once as well: the loading page it opens, once closed, is not opened again over the home's next view. */
    val loadingNavigateProvider = SingleLiveEvent<SheetEvent>()
    val prebookLiveData = MutableLiveData<Prebook.Reservation?>()

    private val navigateToBrateNor = SingleLiveEvent<Pair<Ride, Int>>()

    /**
     * The ride still looking for a driver when the home opens, with the request code its screen answers to; delivered
     * once, not again to the home's next view (where the search, cancelled, returns). Only [openBrateNor] sets it, never null.
     */
    @Suppress("UNCHECKED_CAST")
    val navigateToBrateNorLiveData: LiveData<Pair<Ride, Int>> = navigateToBrateNor as LiveData<Pair<Ride, Int>>

    private val originSuggestion = MutableLiveData<OldOriginSuggestion?>()
    val originSuggestionLiveData: LiveData<OldOriginSuggestion?> = originSuggestion
    private val destinationSuggestion = MutableLiveData<SmartLocation?>()
    val destinationSuggestionLiveData: LiveData<SmartLocation?> = destinationSuggestion

    private val carIcon = MutableLiveData<Bitmap>()

    /** The car drawn at nearby drivers' places: the map icon of the current core service's first service. */
    val carIconBitmap: LiveData<Bitmap> = carIcon

    /** Where the map opens: the last known location of the passenger. */
    val initialLocation: LatLng
        get() = locationSource.lastLocation().toLatLng()

    var searchResult: SearchResult?
        get() = currentState.searchState
        @JvmName("updateSearchResult")
        set(value) = applyState { copy(searchState = value) }

    /** The destinations chosen on the destination screens, each approved. */
    var destinations: List<Coordinates>
        get() = currentState.destinations.mapNotNull { it.position?.toLocation() }
        set(value) = applyState { copy(destinations = value.map { SelectedLocation(it.toLatLng(), true) }) }

    override fun onCreate() {
        super.onCreate()
        launch { appServiceTypeStreamProvider.execute().filterNotNull().collect(ServiceTypeCollector(this@HomeViewModel)) }
        launch { ObserveNotificationsJob(this@HomeViewModel)() }
        launch { appServiceTypeStreamProvider.execute().filterNotNull().collect(CoreServicesCollector(this@HomeViewModel)) }
        launch { appServiceTypeStreamProvider.execute().filterNotNull().collect(RideStatusCollector(this@HomeViewModel)) }
        launch { currentCoreService.getStateFlow().filterNotNull().collect { loadCarIcon(it) } }
    }

    private suspend fun loadCarIcon(coreService: CoreServiceInit) {
        val url = coreService.services.values.firstOrNull()?.mapCarIconUrl ?: return
        runCatching { carIconLoader.load(url) }.onSuccess { carIcon.value = it }
    }

    /**
     * Where the passenger is sent on opening a core service: to rate the finished ride, to tip it,
     * or, when the service is blocked for them, to the block page.
     */
    fun resolveNavigation(activeRating: ActiveRating?, activeTip: ActiveTip?, blockState: BlockStateDto?): RideAction? =
        when {
            activeRating != null -> RideAction.RateById(activeRating.rideId)
            activeTip != null -> RideAction.UntippedRide(RideId(activeTip.rideId))
            blockState != null -> RideAction.RideNone
            else -> null
        }

    fun openBrateNor(ride: Ride) {
        navigateToBrateNor.value = ride to -1
    }

    /**
     * The core service data held now belongs to another service than the one this home shows, so
     * the app starts again to load the home of that service.
     */
    fun needsRestart(): Boolean {
        val (currentType, coreService) = currentCoreService.getCoreWithType()
        return coreService != null && currentType != currentState.appServiceType
    }

    /** Whether the ride's service is one of the services of the core service [appServiceType]. */
    fun matchesServiceCategory(serviceKey: String, appServiceType: AppServiceType): Boolean {
        val (currentType, coreService) = currentCoreService.getCoreWithType()
        return currentType == appServiceType && coreService?.services?.containsKey(serviceKey) == true
    }

    fun handlePrebookReservation(reservation: Prebook.Reservation?) {
        launch { UpdatePrebookCoroutine(reservation, this@HomeViewModel)(this) }
    }

    fun updateSearchBoxState(expansionState: ExpansionState) = applyState(StateFieldUpdater(expansionState))

    fun setSearchResult(result: SearchResult?) {
        searchResult = result
    }

    /** The origin follows the map's camera until the passenger approves it. */
    fun updateOriginCamera(latLng: LatLng) = applyState { copy(origin = origin.withLocation(latLng, false)) }

    /**
     * Approves the origin and asks for a destination suggested from there. An origin taken from
     * the pickup hint or from a search result is reported back as feedback on that suggestion or
     * result.
     */
    suspend fun selectOrigin(originLocation: LatLng, usePickupHint: Boolean, isFromSearch: Boolean, isNearbyBanner: Boolean) {
        applyState { copy(origin = origin.withLocation(originLocation, true)) }
        launch {
            if (usePickupHint) SendOriginFeedbackCoroutine(this, this@HomeViewModel, originLocation)(this)
            if (isFromSearch) searchResult?.let { SendSearchFeedbackCoroutine(this@HomeViewModel, it, originLocation)(this) }
        }
        launch {
            DestinationSuggestionFetcher(this, this@HomeViewModel, originLocation)(this)
                .onSuccess { destinationSuggestion.value = it }
        }
    }

    /** Each new location of the passenger brings the origin suggested around it. */
    fun userLocationUpdated(latLng: LatLng) {
        launch {
            OriginSuggestionFetcher(this, this@HomeViewModel, latLng)(this)
                .onSuccess { originSuggestion.value = it }
        }
    }

    /** A destination is suggested only when a new one is being picked and none is chosen yet. */
    fun shouldShowDestinationSuggestion(destinationId: String?): Boolean =
        destinationId == null && !currentState.hasActiveDestination()

    /** A destination suggestion is shown once: it is dropped as soon as the passenger has seen it. */
    fun shownDestinationSuggestion() {
        destinationSuggestion.value = null
    }

    fun selectDestinationSuggestion(latLng: LatLng) {
        applyState(DestinationUpdater(latLng))
        launch { SendDestinationFeedbackCoroutine(this, this@HomeViewModel, latLng, SmartLocationFeedbackType.YES)(this) }
    }

    fun rejectDestinationSuggestion(latLng: LatLng) {
        launch { SendDestinationFeedbackCoroutine(this, this@HomeViewModel, latLng, SmartLocationFeedbackType.NEVER)(this) }
    }

    data class HomeState(
        val appServiceType: AppServiceType,
        val title: String = "",
        val page: HomePage = HomePage.OriginSelect,
        val origin: SelectedLocation = SelectedLocation(null, false),
        val destinations: List<SelectedLocation> = emptyList(),
        val selectedLocation: SelectedLocation? = null,
        val expansionState: ExpansionState = ExpansionState.Collapsed,
        val searchState: SearchResult? = null,
        val reminder: FullReminder? = null,
        val disclaimerRidePrice: DisclaimerRidePrice? = null,
    ) {
        fun hasActiveDestination(): Boolean = destinations.any { it.isApproved }
    }

    enum class HomePage {
        OriginSelect,
        EditOrigin,
        DestinationSelect,
        AddDestination,
        EditDestination,
    }
}
