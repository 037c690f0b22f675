/*
 * Runs the destination step of a ride request: the user moves the map under a fixed pin, searches
 * by text or voice, or picks a favorite, suggestion or intercity city, and the chosen point is
 * merged into the destination list from the navigation arguments. onViewCreated wires the injected
 * map containers and view models, builds the Compose search UI and observes map moves to keep
 * destination labels and pendingLatLng in step with the camera. preselectedLocation and
 * searchChoice carry a chosen place between steps: a result sets preselectedLocation,
 * refreshMapCamera turns it into searchChoice, and addDestination consumes either one.
 * navigateToProperState pops this screen, then opens origin selection when no origin is known, or
 * the service view with the full destination list.
 */
package taxi.tap30.passenger.feature.home.destination

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics2.log
import com.zalrerex.cartographer.LatLng
import app.compose.LaunchOnce
import app.compose.state
import app.compose.viewModelState
import app.destination.RideRequestDestinationComposablePage
import taxi.tap30.api.toCoordinates
import taxi.tap30.passenger.SearchResultNto
import commonres.CommonStrings
import deeplink.DeepLinkViewModel
import delivery.PeykPersonInfoState
import destinationmarkers.addDestinationsMarker
import destinationnav.DestinationPresenter
import app.favorite3.FavoriteViewModel
import app.ui.binding2.SelectDestinationNewBinding
import app.resources7.LayoutIds
import app.resources7.OriginSelectViewModel
import app.resources7.PeykRequestFlowViewModel
import app.velleren.receivers.CachedReceiverViewModel
import app.resources7.StringResources
import home.selectDestinationPinEvent
import home.selectOriginEvent
import app.resources7.toEntity
import app.resources7.toSmartLocationNto
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.locationmap.LocationDataMapViewModel
import controller.NearbyController
import locationpriority.PriorityController
import app.map.overlay.CustomViewHolder
import app.map.api.BaseMap
import app.map.api.CameraUpdateFactory
import app.map.api.MapPadding
import app.home.overlay.HomeMapOverlayState
import app.passenger.ride.Navigator
import app.passenger.ride.actionOriginSelectionView
import nearby.container.NearbyContainer
import nearby.viewmodel.SearchFieldType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.search.SearchCityViewModel
import app.home.preview.SearchCityPage
import org.koin.core.parameter.parametersOf
import person.info.ReceiverInfoDataStore
import peykinfo.SearchBarState
import app.map.nearby.NearbyPinTitleContainer
import search.model.PreselectedByUser
import search.model.PreselectedFromSearch
import search.model.PreselectedLocation
import app.ride.navigation2.RideNavigationDirections
import navigation.RouteNavigator
import app.home.preview.ExpansionState
import places.PlacesViewModel
import app.search.SearchMapViewModel
import app.nearby.NearbyStickToRoadListener
import taxi.tap30.Favorite
import taxi.tap30.SmartLocation
import taxi.tap30.SuggestedLocation
import taxi.tap30.core.framework.utils.base.fragment.DrawerState
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.DestinationSuggestionResult
import taxi.tap30.passenger.GetSearchRequest
import taxi.tap30.passenger.GetSearchResponse
import taxi.tap30.passenger.OriginScreenParams
import taxi.tap30.passenger.TorvaVexRequestData
import taxi.tap30.passenger.SmartLocationNto
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.PeykBottomSheetType
import taxi.tap30.passenger.domain.entity.PoiItem
import taxi.tap30.passenger.domain.entity.mapToGateway
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.entity.toLocation
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.AbstractRequestRideScreen
import taxi.tap30.passenger.feature.home.HomeViewModel
import taxi.tap30.passenger.feature.home.favorite.FavoriteBottomSheetDialog
import taxi.tap30.passenger.feature.home.map.HomeMapState
import taxi.tap30.passenger.feature.home.map.MapLocationLabelView
import taxi.tap30.passenger.ride.request.map.container.FavoriteMarkerMapContainer
import taxi.tap30.passenger.ride.request.map.container.MapNeighborhoodContainer
import taxi.tap30.passenger.ride.request.map.container.MapPinContainer
import taxi.tap30.passenger.ride.request.map.container.OriginSuggestionMapContainer
import app.ui.theme.PassengerTheme
import app.text2.PersianNumerals
import statusbar.zero
import extensions.dp
import clicks.setSafeOnClickListener

/**
 * Fragment for the SelectDestination map state; as a Navigator it lets child UI route through
 * navigate.
 */
class SelectNewDestinationScreen :
    AbstractRequestRideScreen(HomeMapState.HomeMapScreen.SelectDestination), Navigator {
    private val viewBinding by viewBound(SelectDestinationNewBinding::bind)
    /**
     * Koin resolves this lazily, so pinTitleContainer, declared further down, is only read on
     * first access.
     */
    private val mapPinContainer: MapPinContainer by inject {
        parametersOf(this, pinTitleContainer)
    }

    /** Location the camera moves to on the next refresh of the map camera. */
    private var preselectedLocation: PreselectedLocation? = null
    /** The search result the camera last went to: reported as approved when the destination is confirmed. */
    private var searchChoice: PreselectedFromSearch? = null
    /**
     * Set by the first refreshMapCamera; after that the camera only moves again when a preselected
     * location is waiting.
     */
    private var mapInitialized = false
    /**
     * The map location under the pin, updated after every map move; the delivery flow adds it as
     * the destination once the receiver info is filled.
     */
    internal var pendingLatLng: LatLng? = null
    /**
     * params holds the origin, the destination list and selectedCoordinates, the destination being
     * edited; many methods below use params!! and throw when it is null.
     */
    private val rideDetailsPresenter: DestinationPresenter by navArgs()
    private val routeNavigator: RouteNavigator by inject()
    private val nearbyController: NearbyController by inject {
        parametersOf(this)
    }
    /**
     * Keeps 120 dp clear at the bottom of the map; applied in onViewCreated.
     */
    private val mapPadding = MapPadding(0, 0, 0, 120.dp)
    private val originSuggestionMapContainer: OriginSuggestionMapContainer by inject {
        parametersOf(this)
    }
    /**
     * Created on first access in onViewCreated. Both suggestion flows come from the same origin
     * suggestion list, split by the preSelected flag: the first unflagged item is the suggestion
     * and the first flagged one counts as manually selected.
     */
    private val priorityController: PriorityController by lazy {
        PriorityController(
            currentLocationFlow = mapState::currentLocation.asFlow(),
            suggestedLocationFlow = originSuggestionMapContainer.originSuggestionFlow.map {
                findFirstNotPreSelected(it)
            },
            nearByFlow = nearbyController.nearByFlow,
            manuallySelectedFlow = originSuggestionMapContainer.originSuggestionFlow.map {
                findFirstPreSelected(it)
            }
        )
    }
    private val pinTitleContainer: NearbyPinTitleContainer by inject()
    private val originSelectViewModel: OriginSelectViewModel by sharedViewModel()
    internal val peykRequestFlowViewModel: PeykRequestFlowViewModel by inject()
    internal val favoritesCache: CachedReceiverViewModel by inject()
    private val peykReceiverCache: ReceiverInfoDataStore by inject()
    private val deepLinkViewModel: DeepLinkViewModel by inject()
    /**
     * The two flags and the camera location are read once, when the view model is first resolved.
     */
    internal val searchMapViewModel: SearchMapViewModel by inject {
        parametersOf(true, true, mapState.currentLocation().toLocation())
    }

    private val searchCityViewModel: SearchCityViewModel by viewModel()

    /**
     * Emptied in onDestroyView together with the markers.
     */
    private val circledPoiItems = mutableSetOf<PoiItem.CircledPoiItem>()
    override val showsNoInternetDialog: Boolean = true
    internal val favoriteViewModel: FavoriteViewModel by sharedViewModel()
    internal val homeSearchFeedbackViewModel: PlacesViewModel by sharedViewModel()

    override var drawerState: DrawerState = DrawerState.Locked

    /**
     * Given the map's cameraIdled LiveData as a flow; observes the view lifecycle, not the
     * fragment's.
     */
    private val nearbyContainer: NearbyContainer by inject {
        parametersOf(this, mapState.cameraIdled.asFlow())
    }

    /**
     * Reads the pin's title LiveData; handed on to nearbyStickToRoadListener.
     */
    private val mapTitleController: HomeMapOverlayState by inject {
        parametersOf(mapState, listOf(mapPinContainer.titleLiveData()))
    }
    private val nearbyStickToRoadListener: NearbyStickToRoadListener by inject {
        parametersOf(mapTitleController)
    }
    private val locationDataMapViewModel: LocationDataMapViewModel by viewModel()

    private val defaultScopeResolver: DefaultScopeResolver by inject()
    private val mapNeighborhoodContainer: MapNeighborhoodContainer by inject {
        parametersOf(this)
    }
    private val favoriteMarkerMapContainer: FavoriteMarkerMapContainer by inject {
        parametersOf(this)
    }
    override val layoutId: Int
        get() = LayoutIds.screen_select_destination_new

    /**
     * cached markers, each corresponding to one of [HomeViewModel.HomeState.destinations]
     */
    private var markers: MutableList<Pair<Coordinates, CustomViewHolder>> = arrayListOf()

    /**
     * Request code sent with the speech intent from both mic handlers.
     */
    private val speechRequestCode = 12875
    /**
     * Built on first mic tap, so getString runs while the fragment is attached; locale and prompt
     * come from string resources.
     */
    private val speechRecognitionIntent: Intent by lazy {
        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )

            val speechRecognitionLocale =
                this@SelectNewDestinationScreen.getString(CommonStrings.speech_recognition_locale)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, speechRecognitionLocale)

            val speechPrompt =
                this@SelectNewDestinationScreen.getString(CommonStrings.speech_recognition_prompt)
            putExtra(RecognizerIntent.EXTRA_PROMPT, speechPrompt)
        }
    }

    /**
     * Computed once on first read, so later changes to the destinations do not change it. Editing
     * B in [A, B, C] gives i = 1 and the ordinal of 2; if selectedCoordinates is not in the list,
     * i is -1 and the ordinal is of 0. Adding with two active destinations gives the ordinal of 3.
     */
    private val buttonTitle: String by lazy {
        if (isEditing()) {
            val params = rideDetailsPresenter.params!!
            if (params.destinations.size > 1) {
                val i = params.destinations.indexOfFirst {
                    params.selectedCoordinates == it
                }
                getString(
                    StringResources.edit_destination_button_title,
                    PersianNumerals.getOrdinal(i + 1)
                )
            } else {
                getString(StringResources.edit_single_destination_button_title)
            }
        } else {
            if (homeViewModel.currentState.hasActiveDestination()) {
                getString(
                    StringResources.add_destination_button_title,
                    PersianNumerals.getOrdinal(
                        homeViewModel.currentState.destinations.size + 1
                    )
                )
            } else
                getString(StringResources.select_destination_button_title)
        }
    }
    /**
     * Collapses the search box and resets the query to empty text at the current camera location;
     * a var, so it can be replaced.
     */
    var composeBackPressed: () -> Unit = {
        homeViewModel.updateSearchBoxState(ExpansionState.Collapsed)
        searchMapViewModel.onSearchTextChanged("", mapState.currentLocation().toLocation())
    }

    /**
     * Only an OK result with data is read. The first candidate longer than one character becomes
     * the query; with no extra list or no such candidate the method returns. On any other result
     * code, result stays null and nothing happens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var result: String? = null
        if (resultCode == RESULT_OK && data != null) {
            val strings = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS) ?: return
            result = strings.firstOrNull { it.length > 1 } ?: return
        }
        result?.let {
            // The search view is marked created before the text is set, and the box is expanded so
            // the results show.
            searchMapViewModel.also {
                it.searchViewIsCreated()
                it.onSearchTextChanged(
                    result,
                    mapState.currentLocation().toLocation()
                )
                homeViewModel.updateSearchBoxState(ExpansionState.Expanded)
            }
        }
    }

    /**
     * Always consumes back. When nothing can be popped, the screen rebuilds where to go: when
     * editing, the ride goes forward with the current params, without the edited mark; otherwise
     * it returns to origin selection with the origin and destinations so far. params!! throws when
     * the arguments hold none.
     */
    override fun onBackPressed(): Boolean {
        backToSenderIfNeeded()
        if (!findNavController().popBackStack()) {
            val params = rideDetailsPresenter.params!!
            val originScreenParams = OriginScreenParams(
                origin = params.origin,
                destinations = params.destinations,
                hasReturn = params.hasReturn,
                waitingTime = params.waitingTime
            )
            // navigateToProperState pops the stack again before it navigates.
            if (rideDetailsPresenter.isEdit)
                navigateToProperState(
                    destinationScreenParams = params.run {
                        DestinationScreenParams(
                            origin = origin,
                            destinations = destinations,
                            waitingTime = waitingTime,
                            hasReturn = hasReturn
                        )
                    },
                    serviceKey = null
                )
            else {
                originSelectViewModel.onPageChanged(HomeViewModel.HomePage.OriginSelect)

                findNavController().navigate(
                    RideNavigationDirections
                        .actionGlobalNewOriginSelectionView(params = originScreenParams)
                )
            }
        }

        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeViewModel.subscribe { }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Marks the destination suggestion as shown and drops the POI set and the cached label
        // markers, which are bound to this view's map.
        homeViewModel.shownDestinationSuggestion()
        circledPoiItems.clear()
        clearMarkers()
    }

    /**
     * Handles three result kinds. A search response stores its result in homeViewModel, even when
     * null; a non-null result becomes preselectedLocation, and a null one falls through to the
     * other checks and then super. A favorite moves the camera to it. A confirmed suggestion adds
     * the destination at once and navigates away; an unconfirmed one is preselected for the next
     * camera refresh.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean {
        if (request is GetSearchRequest && result is GetSearchResponse) {
            homeViewModel.setSearchResult(result.result?.toEntity())
            result.result?.let {
                preselectedLocation = PreselectedFromSearch(it.id, it.location)
                return true
            }
        }
        if (request is FavoriteBottomSheetDialog.Companion.SelectionKey && result is FavoriteBottomSheetDialog.Companion.FavoriteSelectionResult) {
            showSmartLocation(result.latLng.location)
            return true
        }

        if (result is DestinationSuggestionResult) {
            if (result.isConfirmed)
                addDestination(result.destination, false)
            else
                preselectedLocation = PreselectedByUser(result.destination.toLocation())
            return true
        }

        return super.onResultProvided(request, result)
    }

    /**
     * The status bar is styled before super.onResume; the camera refresh then shows any location
     * preselected while the screen was away.
     */
    override fun onResume() {
        zero(activity)
            .darkStatusBarTint()
            .translucent(true)
            .statusBarColor(android.R.color.transparent)
            .dawn()
        super.onResume()
        refreshMapCamera()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the fixed bottom padding; refreshMapCamera later applies currentMapPadding.
        setPadding(mapPadding)
        // First access here creates priorityController and its flows.
        nearbyController.enableController = priorityController.entranceSuggestion
        // These containers follow the fragment lifecycle; nearbyContainer follows only the view
        // lifecycle.
        lifecycle.addObserver(originSuggestionMapContainer)
        lifecycle.addObserver(mapNeighborhoodContainer)
        lifecycle.addObserver(favoriteMarkerMapContainer)
        lifecycle.addObserver(mapNeighborhoodContainer)
        viewLifecycleOwner.lifecycle.addObserver(nearbyContainer)
        // Haptic feedback each time nearbyContainer notifies its observers.
        nearbyContainer.addObserver {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }
        nearbyContainer.addController(nearbyStickToRoadListener)
        nearbyContainer.addController(nearbyController)
        viewBinding.destinationComposableView.apply {
            // The composition is disposed with the view tree's lifecycle, so it does not outlive
            // the view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Saved across recreation; LaunchOnce sets it on the first composition, so the bar
                // shows the nearby address from then on instead of the default hint.
                val showSearch = rememberSaveable {
                    mutableStateOf(false)
                }
                LaunchOnce {
                    showSearch.value = true
                }
                val suggestedPlace = nearbyContainer.viewModelState()
                val appServiceType = state(homeViewModel).value.appServiceType
                // Delivery uses its own hint; every other service type uses the new-destination
                // hint.
                val originalPlace: String =
                    if (appServiceType == AppServiceType.Delivery)
                        stringResource(StringResources.peyk_search_destination_text)
                    else
                        stringResource(StringResources.new_destination_default_hint)

                // While showSearch is true the bar shows the nearby address, or the default hint
                // when it is null, with the nearby text state; otherwise the default hint with
                // PLACE_HOLDER.
                val placeHolder = if (showSearch.value) {
                    SearchBarState(
                        placeHolder = suggestedPlace.value.address ?: originalPlace,
                        cityName = suggestedPlace.value.city,
                        searchFieldType = suggestedPlace.value.searchTextState
                    )
                } else {
                    SearchBarState(
                        placeHolder = originalPlace,
                        cityName = suggestedPlace.value.city,
                        searchFieldType = SearchFieldType.PLACE_HOLDER
                    )
                }
                // The expansion state in homeViewModel chooses between the full search page and
                // the collapsed bar below.
                val searchBoxState = state(homeViewModel).value.expansionState
                val searchMapState = searchMapViewModel.state()
                // On the full page, submitting collapses the search and then selects the point
                // under the pin; a chosen city becomes preselectedLocation and the camera is
                // refreshed; a favorite collapses the search before it is handled.
                PassengerTheme {
                    // Tapped, the search bar expands in place into the destination search page.
                    if (searchBoxState == ExpansionState.Expanded) RideRequestDestinationComposablePage(
                        favorites = searchMapState.value.favorites,
                        currentSearchBoxState = searchBoxState,
                        backPressSubscriber = composeBackPressed,
                        onGameClicked = {}, onTimerFinished = {}, onCancelRideClicked = {}, onDorreVanClicked = {},
                        onOfficialPriceClicked = {}, onLocationRequestClicked = {},
                        currentSearchText = searchMapState.value.searchQuery.orEmpty(),
                        searchResultState = SearchResultLocationsProvider(searchMapState)(),
                        onDestinationSubmissionSelected = { composeBackPressed(); selectDestination() },
                        onSearchValueChanged = { searchMapViewModel.onSearchTextChanged(it, mapState.currentLocation().toLocation()) },
                        // A picked place is handled as the search page's result: the map goes to it, under the pin.
                        onSearchItemClicked = {
                            searchMapViewModel.userSelectedResult(it)
                            onResultProvided(GetSearchRequest, GetSearchResponse(SearchResultNto(it.id, it.location.toCoordinates(), it.title)))
                            composeBackPressed()
                            refreshMapCamera()
                        },
                        onSearchCityItemClicked = { preselectedLocation = PreselectedByUser(it.item.camera); refreshMapCamera() },
                        onVoiceSearchClicked = { speechRecognitionIntent.run { safeNavigate(this, speechRequestCode) } },
                        selectedDestinationText = placeHolder.placeHolder,
                        searchHint = placeHolder.cityName,
                        onBackIconClicked = composeBackPressed,
                        onSearchBoxStateChanged = SearchBoxStateChangedHandler(this@SelectNewDestinationScreen),
                        onSearchBoxClicked = SearchBoxExpandAction(this@SelectNewDestinationScreen),
                        onFavoriteClicked = { composeBackPressed(); FavoriteSelectedHandler(this@SelectNewDestinationScreen)(it) },
                        onMenuButtonClicked = { onBackPressed() },
                        searchTextState = placeHolder.searchFieldType,
                        onAddFavoriteClicked = { navigate(RideNavigationDirections.actionFavoriteDialog()) },
                        selectedEntranceIndex = rememberSaveable { mutableStateOf(null) },
                        entranceListState = emptyList(),
                        onEntranceSelectedListener = {},
                        appServiceType = appServiceType
                    ) else SearchContainer(
                        placeHolderState = placeHolder,
                        allowedExpanded = showSearch,
                        onFavoriteClick = {
                            navigate(
                                RideNavigationDirections.actionFavoriteDialog()
                            )
                        },
                        onTextFieldClicked = {
                            showSearch.value = true
                            originSelectViewModel.onSearchTextFieldEntered()
                            searchMapViewModel.searchViewIsCreated()
                            homeViewModel.updateSearchBoxState(ExpansionState.Expanded)
                        },
                        onMicClicked = {
                            speechRecognitionIntent.run {
                                // Voice search from the collapsed bar; the recognized text arrives
                                // in onActivityResult.
                                safeNavigate(this, speechRequestCode)
                            }
                        },
                        onLocationClicked = {
                            showSearch.value = true
                            originSelectViewModel.onSearchTextFieldEntered()
                            searchMapViewModel.locationIconClicked(
                                clickedLatLng = mapState.currentLocation().toLocation()
                            )
                        },
                        onBackArrowClicked = {
                            composeBackPressed()
                        },
                        onCityClicked = if (appServiceType == AppServiceType.InterCity) {
                            { searchCityViewModel.toggleSearchCityPageState() }
                        } else null,
                    )
                    // An intercity trip starts with its city: the city search opens over the map, the city chip opens it
                    // again, and the chosen city's camera is where the map goes.
                    if (appServiceType == AppServiceType.InterCity) {
                        // Picking a city moves the camera there and toggles the city page closed.
                        SearchCityPage(
                            searchCityViewModelState = searchCityViewModel.state().value,
                            onSearchCityItemClicked = { city ->
                                preselectedLocation = PreselectedByUser(city.item.camera)
                                refreshMapCamera()
                                searchCityViewModel.toggleSearchCityPageState()
                            },
                            searchQueryUpdated = searchCityViewModel::searchQueryUpdated
                        )
                    }
                }
            }
        }
        // Delivery only, and only when the list has an entry at selectedIndex: adding a second
        // destination to a one-item list needs at least two receiver states. Filled adds the
        // destination; Filling or Editing reopens the receiver dialog.
        peykRequestFlowViewModel.receiverState.distinctUntilChanged().observe(viewLifecycleOwner) { receiverStates ->
            if (homeViewModel.currentState.appServiceType == AppServiceType.Delivery && receiverStates.size > selectedIndex()) {
                if (receiverStates[selectedIndex()] == PeykPersonInfoState.Filled) {
                    // addDestination runs on the UI dispatcher because it navigates.
                    launch {
                        // Without a pending location the destination is taken from the pin.
                        pendingLatLng?.let { latLng ->
                            withContext(coroutineContexts.uiDispatcher()) {
                                addDestination(latLng, false)
                            }
                        } ?: selectDestinationOnCurrentLocation()
                    }
                }
                // For delivery, selectDestination opens the receiver info dialog again.
                if (receiverStates[selectedIndex()] == PeykPersonInfoState.Filling ||
                    receiverStates[selectedIndex()] == PeykPersonInfoState.Editing
                ) {
                    selectDestination()
                }
            }
        }
        // The destination being edited is left out: editing B in [A, B, C] stores [A, C] in
        // homeViewModel.
        val destinations =
            rideDetailsPresenter.params?.destinations.orEmpty().filter { it != rideDetailsPresenter.params?.selectedCoordinates }
        // Drops any labels left on the map before new ones are added.
        clearMarkers()
        val selectedDestinations: List<Coordinates> = destinations
        homeViewModel.destinations = selectedDestinations

        // Labels are made for all active destinations, with the edited one passed as
        // to-be-deleted; the returned pairs are cached so that observeMapMoved can reposition
        // them.
        val getDestinationsMarker = addDestinationsMarker(
            context = requireContext(),
            activeDestinationsCoordinates = rideDetailsPresenter.params?.destinations.orEmpty(),
            toBeDeletedCoordinates = rideDetailsPresenter.params?.selectedCoordinates,
            map = mapState
        )
        markers.addAll(getDestinationsMarker)

        observeMapMoved()

        // The pin title follows the nearby places of the favorite markers.
        mapPinContainer.setTitleFlows(favoriteMarkerMapContainer.nearbyFlow())
        viewBinding.destinationPin.attachTo(
            lifecycleOwner = viewLifecycleOwner,
            titleLiveData = mapPinContainer.titleLiveData(),
            mapMoved = mapState.onMapMoved,
            pinViewMoved = mapState.mapTouchEvents
        )

        // Tapping the pin selects the destination at its point and logs the pin event.
        viewBinding.destinationPin.setSafeOnClickListener {
            selectDestination()
            selectDestinationPinEvent.log()
        }

        favoriteViewModel.observe(viewLifecycleOwner) {
            val favoriteList = it.favoriteLocations.data ?: emptyList()
            updateFavorites(favoriteList)
        }
        // The suggestion is only observed when homeViewModel allows one for this destinationId.
        if (homeViewModel.shouldShowDestinationSuggestion(rideDetailsPresenter.destinationId)) {
            homeViewModel.destinationSuggestionLiveData.observe(viewLifecycleOwner) {
                onDestinationSuggestion(it)
            }
        }

        // Deferred until the map is ready.
        mapState.applyOnMap {
            mapState.onMapMoved.observe(viewLifecycleOwner) {
                // Remembers the location under the pin after the map has moved; in the view's scope, as it reads
                // the pin (a move made by the next screen as this one leaves would otherwise read a view that is gone).
                viewLifecycleOwner.lifecycleScope.launch {
                    pendingLatLng = currentLocation()
                }
            }
        }
        // A ride request deep link with an origin and at least one destination is marked handled
        // before navigating, so that it is not acted on again; any other deep link is left
        // untouched.
        mapState.applyOnMap {
            val deepLink = deepLinkViewModel.currentDeepLink()
            if (deepLink is DeepLinkDefinition.RideRequest)
                if (deepLink.origin != null && deepLink.destinations.isNotEmpty()) {
                    deepLinkViewModel.deepLinkHandled(deepLink)
                    val origin = deepLink.origin!!
                    navigateToProperState(
                        destinationScreenParams = DestinationScreenParams(
                            origin.toLocation(),
                            deepLink.destinations.map { it.toLocation() },
                            null,
                            null,
                            deepLink.waitingTime,
                            deepLink.hasReturn
                        ),
                        serviceKey = deepLink.serviceKey?.let { TorvaVexServiceKey(it) }
                    )
                }
        }

        // For delivery, each nearby address is sent to the receiver at selectedIndex along with
        // the current camera location.
        nearbyContainer.stateLiveData().observe(viewLifecycleOwner) { state ->
            val homeState = homeViewModel.stateLiveData().value
            if (homeState?.appServiceType == AppServiceType.Delivery && state.address != null) {
                launch {
                    withContext(coroutineContexts.uiDispatcher()) {
                        peykRequestFlowViewModel.receiverAddressChanged(selectedIndex(), state.address, mapState.currentLocation().toLocation())
                    }
                }
            }
        }
    }

    /**
     * Navigate user to [navDirections]
     */
    override fun navigate(navDirections: NavDirections) {
        findNavController().navigate(navDirections)
    }

    override fun onViewInitialized(view: View) {
        super.onViewInitialized(view)
    }

    /**
     * On each map move, every cached marker's coordinates are projected to a screen point and its
     * label moved there. Each custom view must be a MapLocationLabelView, or the cast throws.
     */
    private fun observeMapMoved() {
        mapState.onMapMoved.observe(viewLifecycleOwner) {
            mapState.applyOnMap {
                markers.forEach { (coordinates, marker) ->
                    val point = projectionHandler.toScreenLocation(coordinates.toLatLng())
                    (marker.customView as MapLocationLabelView).updatePosition(point)
                }
            }
        }
    }

    /**
     * Runs once the map is available; the list is emptied only after each marker is detached.
     */
    private fun clearMarkers() {
        mapState.applyOnMap { detachMarkers(this) }
    }

    private fun detachMarkers(getMap: BaseMap) {
        markers.forEach { getMap.detach(it.second) }
        markers.clear()
    }

    /**
     * Delivery goes through the receiver dialog, and the receiverState observer adds the
     * destination once the info is filled; other services add the pin's point at once.
     */
    private fun selectDestination() {
        if (homeViewModel.currentState.appServiceType == AppServiceType.Delivery)
            showPeykInfoDialog()
        else
            selectDestinationOnCurrentLocation()
    }

    /**
     * Converts the pin view's screen position into map coordinates, so it needs the view to still
     * exist.
     */
    private suspend fun currentLocation(): LatLng {
        return mapState.screenLocationToCoordinates(viewBinding.destinationPin.pinLocationView).toLatLng()
    }

    /**
     * Opens the receiver sheet for the destination at selectedIndex.
     */
    private fun showPeykInfoDialog() {
        findNavController().navigate(
            RideNavigationDirections.actionPeykInfoDialog(
                PeykBottomSheetType.Receiver,
                selectedIndex()
            )
        )
    }

    /**
     * Replaces the edited destination or appends a new one. With [A, B, C] and B selected, index
     * is 1 and the result is [A, X, C]; when not editing, index is null and X is appended. The new
     * list goes to homeViewModel and into a copy of params, so params must be non-null.
     */
    private fun addDestination(
        latLng: LatLng,
        isMapCentered: Boolean,
        presetHint: TorvaVexServiceKey? = null
    ) {
        val list = rideDetailsPresenter.params?.destinations.orEmpty().toMutableList()
        val index =
            rideDetailsPresenter.params?.destinations.orEmpty()
                .indexOfFirst { it == rideDetailsPresenter.params?.selectedCoordinates }
                .takeIf { it >= 0 }

        if (index == null || list.set(index, latLng.toLocation()) == null)
            list.add(latLng.toLocation())

        homeViewModel.destinations = list
        // A preselected location, else the search result the camera went to, is consumed here. Only
        // one that came from search is reported to the search feedback view model.
        (preselectedLocation ?: searchChoice)?.let {
            preselectedLocation = null
            searchChoice = null

            if (it is PreselectedFromSearch)
                homeSearchFeedbackViewModel.suggestionSelected(it)
        }
        // Only destinations change; origin, waiting time, return flag and selectedCoordinates are
        // copied from params.
        val params = (rideDetailsPresenter.params!!.copy(
            destinations = list
        ))
        navigateToProperState(destinationScreenParams = params, presetHint)
    }

    /**
     * Pops this screen first. The origin comes from the params, else from a pending ride request
     * deep link, which is then marked handled. With no origin at all, origin selection opens with
     * the destinations so far; otherwise the service view opens with the origin, all destinations,
     * the service key and the mapped service type.
     */
    private fun navigateToProperState(
        destinationScreenParams: DestinationScreenParams,
        serviceKey: TorvaVexServiceKey?
    ) {
        findNavController().popBackStack()
        val rideRequestDeepLink =
            deepLinkViewModel.currentDeepLink() as? DeepLinkDefinition.RideRequest
        var origin: Coordinates? = rideRequestDeepLink?.origin?.toLocation()

        val paramsOrigin = destinationScreenParams.origin
        if (paramsOrigin == null) {
            if (rideRequestDeepLink != null) {
                deepLinkViewModel.deepLinkHandled(rideRequestDeepLink)
            }
        } else {
            origin = paramsOrigin
        }
        val destinationCoordinates = destinationScreenParams.destinations

        if (origin == null) {
            findNavController().navigate(
                actionOriginSelectionView(
                    false,
                    false,
                    OriginScreenParams(
                        destinationScreenParams.selectedCoordinates,
                        destinationCoordinates,
                        destinationScreenParams.waitingTime,
                        destinationScreenParams.hasReturn
                    )
                )
            )
        } else {
            // homeViewModel gets the full list before the service view opens.
            homeViewModel.destinations = destinationCoordinates
            findNavController().navigate(
                RideNavigationDirections.actionToTorvaVexView(
                    TorvaVexRequestData(
                        origin,
                        destinationCoordinates,
                        serviceKey,
                        destinationScreenParams.waitingTime,
                        destinationScreenParams.hasReturn,
                        homeViewModel.currentState.appServiceType.mapToGateway()
                    )
                )
            )
        }
    }

    /**
     * Reads the pin, adds it on the UI dispatcher, then logs the select event.
     */
    private fun selectDestinationOnCurrentLocation() {
        launch {
            withContext(coroutineContexts.uiDispatcher()) {
                addDestination(currentLocation(), false)
            }
            selectOriginEvent.log()
        }
    }

    /**
     * A null suggestion is ignored; a non-null one is opened, then marked shown.
     */
    private fun onDestinationSuggestion(smartLocation: SmartLocation?) {
        if (smartLocation != null) {
            navigateToDestinationSuggestion(smartLocation.toSmartLocationNto())
            homeViewModel.shownDestinationSuggestion()
        }
    }

    /**
     * Clears searchChoice, so that confirming here is not reported as a search pick, and zooms to
     * 15 on the location.
     */
    internal fun showSmartLocation(location: LatLng) {
        searchChoice = null
        mapState.applyOnMap {
            camera.animate(
                CameraUpdateFactory.newLatLngZoom(location, 15f, 0f)
            )
        }
    }

    private fun updateFavorites(favoriteList: List<Favorite>) {
        favoriteList.sortedWith(FavoriteOrderComparator())
    }

    /**
     * Returns early when the fragment is not added or there is no origin. The pin is read before
     * switching to the UI dispatcher to navigate.
     */
    private fun navigateToDestinationSuggestion(destinationSuggestion: SmartLocationNto) {
        if (!isAdded) return
        val origin = rideDetailsPresenter.params?.origin ?: return

        launch {
            val currentCoordinates = currentLocation().toLocation()
            withContext(coroutineContexts.uiDispatcher()) {
                findNavController().navigate(
                    RideNavigationDirections.actionDestinationSelectionViewToDestinationSuggestionView(
                        destinationSuggestion,
                        origin,
                        currentCoordinates
                    )
                )
            }
        }
    }

    /**
     * Only for delivery, when not editing and no destination exists yet; hasDestinations throws
     * when params is null.
     */
    private fun backToSenderIfNeeded() {
        if (homeViewModel.currentState.appServiceType ==
            AppServiceType.Delivery && !isEditing() && !hasDestinations()
        )
            peykRequestFlowViewModel.backToSenderClicked()
    }

    /**
     * Index of the destination being edited, or the index a newly added destination gets.
     */
    internal fun selectedIndex(): Int {
        // Editing B in [A, B, C] gives 1; adding with two destinations gives 2.
        return if (isEditing())
            rideDetailsPresenter.params!!.destinations.indexOfFirst {
                rideDetailsPresenter.params!!.selectedCoordinates == it
            }
        else {
            rideDetailsPresenter.params!!.destinations.size
        }
    }

    /**
     * The first call always moves the camera; later calls move it only when a location is
     * preselected. A preselected location is zoomed to at 15 and cleared, and a search result is
     * kept as searchChoice for addDestination. Otherwise the camera goes to the current location
     * read in fragmentScope. A later resume with nothing preselected leaves the camera where it
     * is.
     */
    private fun refreshMapCamera() {
        setPadding(currentMapPadding)
        if (!(mapInitialized && preselectedLocation == null)) {
            mapInitialized = true
            mapState.applyOnMap {
                preselectedLocation?.let { pre ->
                    camera.animate(
                        CameraUpdateFactory.newLatLngZoom(
                            pre.selectedLocation.toLatLng(),
                            15f, 0f
                        )
                    )
                    // The preselected location is used only once
                    searchChoice = pre as? PreselectedFromSearch
                    preselectedLocation = null
                }
                    ?: run {
                        fragmentScope.launch {
                            val latLng = mapState.currentLocation()
                            mapState.applyOnMap {
                                camera.animate(
                                    CameraUpdateFactory.newLatLngZoom(latLng, 15f, 0f)
                                )
                            }
                        }
                    }
            }
        }
    }

    /**
     * Editing whenever the arguments mark a destination as selected.
     */
    internal fun isEditing() = rideDetailsPresenter.params?.selectedCoordinates != null
    private fun hasDestinations() = rideDetailsPresenter.params?.destinations!!.isNotEmpty()

    /**
     * A null flag counts as not preselected.
     */
    private fun isPreSelected(item: SuggestedLocation) = item.preSelected ?: false

    /**
     * Returns null for a null list or when no item is preselected.
     */
    private fun findFirstPreSelected(list: List<SuggestedLocation>?): SuggestedLocation? {
        return list?.firstOrNull { isPreSelected(it) }
    }

    /**
     * Returns null for a null list or when every item is preselected.
     */
    private fun findFirstNotPreSelected(list: List<SuggestedLocation>?): SuggestedLocation? {
        return list?.firstOrNull { !isPreSelected(it) }
    }
}
