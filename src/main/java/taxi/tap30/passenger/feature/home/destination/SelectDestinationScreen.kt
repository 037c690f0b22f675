/*
 * A fragment screen where the passenger picks a ride destination by moving the map under a fixed
 * pin, tapping a favorite, or taking a search result. Its arguments carry the origin, the current
 * destinations and, when editing, the coordinates being replaced. On selection, the pin's screen
 * position is converted to coordinates and merged into the destinations list, which is stored on
 * homeViewModel. navigateToProperState then pops this screen and opens the TorvaVex view if an
 * origin is known (from the arguments or a ride-request deep link), or origin selection if not.
 * preselectedLocation links search results, camera animation in onResume and feedback reporting in
 * addDestination, and destinationSuggestionFlow holds the markers that detachMarkers removes.
 */
package taxi.tap30.passenger.feature.home.destination

import analytics2.log
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.asFlow
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import clicks.setSafeOnClickListener
import com.google.android.material.button.MaterialButton
import com.zalrerex.cartographer.LatLng
import home.selectDestinationEvent
import home.selectDestinationPinEvent
import home.selectFavoriteHomePageEvent
import home.tapSearchBoxEvent
import app.resources7.toEntity
import app.resources7.toSmartLocationNto
import deeplink.DeepLinkViewModel
import destinationnav.DestinationPresenter
import destinationmarkers.addDestinationsMarker
import ui.snap.getDrawableCompat
import app.favorite3.FavoriteViewModel
import app.ride.navigation2.RideNavigationDirections
import app.origin.MarkerPool
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.locationmap.LocationDataMapViewModel
import app.map.api.BaseMap
import app.map.api.CameraUpdateFactory
import app.map.overlay.CustomViewHolder
import app.passenger.ride.Navigator
import app.passenger.ride.actionOriginSelectionView
import nearby.container.NearbyContainer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.resources7.HintViewModel
import org.koin.core.parameter.parametersOf
import search.model.PreselectedFromSearch
import search.model.PreselectedLocation
import app.home.overlay.HomeMapOverlayState
import app.nearby.NearbyStickToRoadListener
import app.ui.utils.navigateToSearch
import places.PlacesViewModel
import taxi.tap30.Favorite
import taxi.tap30.core.framework.utils.base.fragment.DrawerState
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.GetSearchRequest
import taxi.tap30.passenger.GetSearchResponse
import taxi.tap30.passenger.OriginScreenParams
import taxi.tap30.passenger.TorvaVexRequestData
import taxi.tap30.passenger.SmartLocationNto
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.PoiItem
import taxi.tap30.passenger.domain.entity.mapToGateway
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.AbstractRequestRideScreen
import taxi.tap30.passenger.feature.home.R
import app.ui.binding2.SearchBinding
import app.ui.binding2.SelectDestinationBinding
import taxi.tap30.passenger.feature.home.favorite.FavoriteBottomSheetDialog
import taxi.tap30.passenger.feature.home.map.HomeMapState
import taxi.tap30.passenger.ride.request.map.container.FavoriteMarkerMapContainer
import taxi.tap30.passenger.ride.request.map.container.MapNeighborhoodContainer
import app.text2.PersianNumerals
import statusbar.zero
import app.util2.fadeInAndVisible
import app.util2.loadIcon
import taxi.tap30.passenger.domain.entity.toLocation

class SelectDestinationScreen :
    AbstractRequestRideScreen(HomeMapState.HomeMapScreen.SelectDestination),
    Navigator {

    /**
     * Navigation arguments. params holds origin, destinations and selectedCoordinates, and several
     * members dereference it with !!, so the screen expects params to be present.
     */
    private val destinationViewModel: DestinationPresenter by navArgs()

    private val deepLinkViewModel: DeepLinkViewModel by inject()
    private val hintViewModel: HintViewModel by sharedViewModel()

    /**
     * Insertion-ordered set that is cleared on every map move and again in onDestroyView.
     */
    private val selectedDestinations = linkedSetOf<PoiItem.CircledPoiItem>()

    override val showsNoInternetDialog: Boolean = true

    internal val favoriteViewModel: FavoriteViewModel by viewModel()
    internal val homeSearchFeedbackViewModel: PlacesViewModel by viewModel()

    /**
     * Receives this fragment and the camera-idle LiveData converted to a Flow, so it can react
     * each time the camera settles.
     */
    private val nearbyContainer: NearbyContainer by inject {
        parametersOf(this, mapState.cameraIdled.asFlow())
    }
    /**
     * The same instance is passed to nearbyStickToRoadListener below, so both work on one overlay
     * state.
     */
    private val requestLocationBinding: HomeMapOverlayState by inject {
        parametersOf(mapState, emptyList<Any>())
    }

    private val viewBinding by viewBound(SelectDestinationBinding::bind)
    private val searchViewBinding by viewBound(SearchBinding::bind)

    private val nearbyStickToRoadListener: NearbyStickToRoadListener by inject {
        parametersOf(requestLocationBinding)
    }

    override var drawerState: DrawerState = DrawerState.Locked

    /**
     * Computed lazily, once per fragment instance. When editing one of three destinations where
     * the second is selected, indexOfFirst gives 1 and the title uses the ordinal of 2. If nothing
     * matches, indexOfFirst gives -1, so the ordinal passed is for 0.
     */
    private val selectDestinationText: String by lazy {
        when {
            isEditing() -> {
                if (destinationViewModel.params!!.destinations.size > 1) {
                    val index = destinationViewModel.params!!.destinations.indexOfFirst {
                        destinationViewModel.params!!.selectedCoordinates == it
                    }
                    getString(
                        R.string.edit_destination_button_title,
                        PersianNumerals.getOrdinal(index + 1)
                    )
                } else {
                    getString(R.string.edit_single_destination_button_title)
                }
            }

            // Adding to a ride that already has one destination uses size 1 + 1, the ordinal of 2.
            homeViewModel.currentState.hasActiveDestination() -> {
                val destinationOrdinalNumber =
                    PersianNumerals.getOrdinal(homeViewModel.currentState.destinations.size + 1)
                getString(
                    R.string.add_destination_button_title,
                    destinationOrdinalNumber
                )
            }

            else -> {
                getString(R.string.select_destination_button_title)
            }
        }
    }

    private val locationDataMapViewModel: LocationDataMapViewModel by viewModel()

    init {
        MarkerPool()
    }

    /**
     * Pairs of coordinates and marker holders returned by addDestinationsMarker. detachMarkers
     * detaches every holder from the map and empties the list.
     */
    private var destinationSuggestionFlow: MutableList<Pair<Coordinates, CustomViewHolder>> = ArrayList()

    private val mapNeighborhoodContainer: MapNeighborhoodContainer by inject { parametersOf(this) }
    private val favoriteMarkerContainer: FavoriteMarkerMapContainer by inject { parametersOf(this) }

    /**
     * Set from a search result in onResultProvided, animated to in onResume, and cleared and
     * reported in addDestination.
     */
    var preselectedLocation: PreselectedLocation? = null
    /**
     * Together with animatedPreselectedLocation, this makes onResume move the camera only once for
     * each distinct preselection.
     */
    private var isPreselectionPending: Boolean = false
    private var animatedPreselectedLocation: PreselectedLocation? = null

    /**
     * Editing means the arguments name an existing destination to replace. Otherwise a new one is
     * appended.
     */
    private fun isEditing(): Boolean {
        return destinationViewModel.params?.selectedCoordinates != null
    }

    /**
     * Does nothing if the fragment is detached or the arguments have no origin. The pin
     * coordinates are read in a coroutine, and navigation happens back on the UI dispatcher.
     */
    private fun navigateToDestinationSuggestion(smartLocation: SmartLocationNto) {
        if (isAdded.not()) return
        val origin = destinationViewModel.params?.origin ?: return
        launch {
            val currentLocation = currentLocation().toLocation()
            withContext(coroutineContexts.uiDispatcher()) {
                findNavController().navigate(
                    RideNavigationDirections.actionDestinationSelectionViewToDestinationSuggestionView(
                        smartLocation,
                        origin,
                        currentLocation
                    )
                )
            }
        }
    }

    /**
     * Pops this screen before navigating, so the next screen replaces it on the back stack.
     */
    private fun navigateToProperState(
        params: DestinationScreenParams,
        selectedServiceKey: TorvaVexServiceKey?
    ) {
        findNavController().popBackStack()
        // Only a ride-request deep link is used here. Any other deep link type casts to null.
        val deepLink = deepLinkViewModel.currentDeepLink() as? DeepLinkDefinition.RideRequest
        val deepLinkOrigin: Coordinates? = deepLink?.origin?.toLocation()

        // The deep link is marked handled only when its origin is used as a fallback, that is,
        // when params has no origin.
        val origin = params.origin ?: run {
            if (deepLink != null) {
                deepLinkViewModel.deepLinkHandled(deepLink)
            }

            deepLinkOrigin
        }

        val destinations = params.destinations

        if (origin != null) {
            // Stores the final destinations before opening the ride-options screen, together with
            // the service type mapped for the gateway.
            homeViewModel.destinations = destinations
            findNavController().navigate(
                RideNavigationDirections.actionToTorvaVexView(
                    TorvaVexRequestData(
                        origin,
                        destinations,
                        selectedServiceKey,
                        params.waitingTime,
                        params.hasReturn,
                        homeViewModel.currentState.appServiceType.mapToGateway()
                    )
                )
            )
        } else {
            // With no origin from either source, the user goes to origin selection, carrying the
            // edited coordinates, destinations, waiting time and return flag.
            findNavController().navigate(
                actionOriginSelectionView(
                    false,
                    false,
                    OriginScreenParams(
                        params.selectedCoordinates,
                        destinations,
                        params.waitingTime,
                        params.hasReturn
                    )
                )
            )
        }
    }

    /**
     * Passes the search bar's views, the map's current location and the destination hint to the
     * search navigation helper.
     */
    private fun showSearch() {
        with(searchViewBinding) {
            this@SelectDestinationScreen.findNavController().navigateToSearch(
                searchScreenMenuButton,
                searchBarSearchIcon,
                searchTitleText,
                searchScreenBoxBackground,
                mapState.currentLocation().toLocation(),
                getString(R.string.search_destination_hint)
            )
        }
    }

    /**
     * Converts the pin's on-screen position to map coordinates in a coroutine, then adds the
     * destination on the UI dispatcher.
     */
    private fun selectDestination() {
        launch {
            val mapCenterLocation =
                mapState.screenLocationToCoordinates(viewBinding.destinationPinImageView.pinLocationView)
            val navigationTargetLocation = mapCenterLocation.toLatLng()
            withContext(coroutineContexts.uiDispatcher()) {
                addDestination(navigationTargetLocation, isManuallySelectedLocation = false, null)
            }
        }
    }

    /**
     * The new point either replaces the edited entry or is appended. For [A, B, C] with B being
     * edited, the result is [A, X, C]. With no edit, it is [A, B, C, X].
     */
    private fun addDestination(
        navigationTargetLocation: LatLng,
        isManuallySelectedLocation: Boolean,
        selectedServiceKey: TorvaVexServiceKey? = null
    ) {
        val destinations = destinationViewModel.params?.destinations ?: emptyList()

        // If isEditing return the destinations list with new position.
        val destinationsList = destinations.toMutableList()

        // takeIf turns the -1 "not found" result into null, which selects the append branch below.
        val selectedPlaceIndex = destinationsList.indexOfFirst {
            it == destinationViewModel.params?.selectedCoordinates
        }.takeIf { it >= 0 }

        selectedPlaceIndex?.let { destinationsList.set(it, navigationTargetLocation.toLocation()) }
            ?: destinationsList.add(navigationTargetLocation.toLocation())

        homeViewModel.destinations = destinationsList

        // The preselection is cleared before it is handled, so it is reported at most once. Only
        // one that came from search is sent as selection feedback.
        preselectedLocation?.let {
            preselectedLocation = null
            when (it) {
                is PreselectedFromSearch -> {
                    homeSearchFeedbackViewModel.suggestionSelected(it)
                }
                else -> Unit
            }
        }

        // Requires params. Only the destinations change, so origin, waiting time and return flag
        // pass through unchanged.
        val screenParams = destinationViewModel.params!!
            .copy(
                destinations = destinationsList,
            )

        navigateToProperState(screenParams, selectedServiceKey)
    }

    /**
     * Favorites are sorted by title, and at most the first two are shown. The slot after them
     * becomes an add-favorite button: with 0 favorites, the first button is add and the others are
     * hidden; with 1, the second is add and the third is hidden; with 2 or more, the third is add.
     */
    private fun showFavorites(favorites: List<Favorite>) {
        with(viewBinding) {
            val list = favorites.sortedWith(compareBy { it.title })
            list.firstOrNull()?.let { favorite ->
                bindFavoriteButton(selectDestinationFirstFavoriteButton, favorite)
            } ?: run {
                selectDestinationFirstFavoriteButton.visibility = View.INVISIBLE
            }

            list.getOrNull(1)?.let { favorite ->
                bindFavoriteButton(selectDestinationSecondFavoriteButton, favorite)
            } ?: run {
                selectDestinationSecondFavoriteButton.visibility = View.INVISIBLE
            }

            // Runs after the two bindings above, so for an empty list the add button replaces the
            // INVISIBLE state that was just set on the first button.
            when (list.size) {
                0 -> {
                    bindAddFavoriteButton(selectDestinationFirstFavoriteButton)
                    selectDestinationSecondFavoriteButton.visibility = View.INVISIBLE
                    selectDestinationThirdFavoriteButton.visibility = View.INVISIBLE
                }

                1 -> {
                    bindAddFavoriteButton(selectDestinationSecondFavoriteButton)
                    selectDestinationThirdFavoriteButton.visibility = View.INVISIBLE
                }

                else -> bindAddFavoriteButton(selectDestinationThirdFavoriteButton)
            }
        }
    }

    /**
     * Each map move empties selectedDestinations on the map's side.
     */
    private fun observeMapMoves() {
        mapState.onMapMoved.observe(viewLifecycleOwner) {
            mapState.applyOnMap {
                selectedDestinations.clear()
            }
        }
    }

    /**
     * A click moves the camera to the favorite at zoom 15 and logs the event. A MARQUEE ellipsis
     * only scrolls while the view is selected, which is why isSelected is set.
     */
    private fun bindFavoriteButton(button: MaterialButton, favorite: Favorite) {
        button.fadeInAndVisible()
        button.text = favorite.title
        button.setSafeOnClickListener {
            navigateToLatLng(favorite.place.location.toLatLng())
            log(selectFavoriteHomePageEvent)
        }
        button.loadIcon(favorite.icon.url)
        button.ellipsize = TextUtils.TruncateAt.MARQUEE
        button.isSingleLine = true
        button.isSelected = true
    }

    /**
     * Opens the favorite dialog. Its result comes back through onResultProvided as a
     * FavoriteSelectionResult.
     */
    private fun bindAddFavoriteButton(button: MaterialButton) {
        button.fadeInAndVisible()
        button.text = getString(R.string.select_destination_favorite)
        button.setSafeOnClickListener {
            findNavController().navigate(
                RideNavigationDirections.actionFavoriteDialog()
            )
        }
        button.icon = button.context.getDrawableCompat(R.drawable.ic_add_fav)
        button.setSingleLine()
        button.maxLines = 1
        button.isSelected = true
        button.ellipsize = TextUtils.TruncateAt.MARQUEE
    }

    /**
     * Exposes the resolved place through the search box content description. showLoading
     * overwrites it with a loading message while the map moves.
     */
    fun showPlaceAddress(place: Place) {
        searchViewBinding.searchScreenBoxBackground.contentDescription = place.shortAddress
    }

    /**
     * Moves the camera instantly rather than animating, unlike the preselection path in onResume.
     */
    fun navigateToLatLng(latLng: LatLng) {
        mapState.applyOnMap {
            camera.move(CameraUpdateFactory.newLatLngZoom(latLng, 15f, 0f))
        }
    }

    /**
     * Clears any stored search result. When editing, the original origin and destinations are
     * kept. Otherwise, the origin is null and the list is empty, so navigateToProperState falls
     * back to a deep-link origin or to origin selection. Returns true to consume the back press.
     */
    override fun onBackPressed(): Boolean {
        homeViewModel.searchResult = null
        val destinations = if (isEditing()) {
            destinationViewModel.params!!.destinations
        } else {
            emptyList()
        }
        val origin = if (isEditing()) {
            destinationViewModel.params!!.origin
        } else {
            null
        }
        navigateToProperState(
            destinationViewModel.params!!.copy(origin, destinations, destinationViewModel.params!!.origin),
            selectedServiceKey = null
        )
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribe(homeViewModel) {}
    }

    /**
     * A search response sets the preselection and is consumed only when it has a result. A null
     * result falls through to super. A favorite selection moves the camera to the chosen place.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean {
        if (request is GetSearchRequest && result is GetSearchResponse) {
            homeViewModel.searchResult = result.result?.toEntity()
            result.result?.let {
                preselectedLocation = PreselectedFromSearch(it.id, it.location)
                return true
            }
        }

        if (request is FavoriteBottomSheetDialog.Companion.SelectionKey &&
            result is FavoriteBottomSheetDialog.Companion.FavoriteSelectionResult
        ) {
            navigateToLatLng(result.latLng.location)
            return true
        }
        return super.onResultProvided(request, result)
    }

    /**
     * Marks the suggestion as shown, so the suggestion observer in onViewCreated does not replay
     * it, and removes this view's markers from the map.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        homeViewModel.shownDestinationSuggestion()
        selectedDestinations.clear()

        mapState.applyOnMap {
            detachMarkers(this)
        }
    }

    override val layoutId: Int
        get() = R.layout.screen_select_destination

    override fun onResume() {
        // Applies status bar styling before super.onResume, then pads the top by the status bar
        // height so content sits below it.
        zero(activity).darkStatusBarTint().translucent(true)
            .statusBarColor(android.R.color.transparent).dawn()
        super.onResume()
        setPadding(0, requireContext().resources.getDimensionPixelSize(R.dimen.status_bar_height), 0, 0)

        // Skips the camera update when one has already run and there is either no preselection or
        // only the one already animated. First resume: moves to the current location. Return from
        // search with new P: animates to P and records it. Later resume with P still set: returns
        // here.
        if (isPreselectionPending && (preselectedLocation == null || preselectedLocation === animatedPreselectedLocation)) {
            return
        }

        isPreselectionPending = true
        mapState.applyOnMap {
            val location = preselectedLocation
            if (location != null) {
                camera.animate(
                    CameraUpdateFactory.newLatLngZoom(location.selectedLocation.toLatLng(), 15f, 0f)
                )
                animatedPreselectedLocation = location
            } else {
                fragmentScope.launch {
                    navigateToLatLng(mapState.currentLocation())
                }
            }
        }
    }

    /**
     * Lifecycle observers: the neighborhood and favorite containers follow the fragment lifecycle,
     * while nearbyContainer follows the view lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(mapNeighborhoodContainer)
        lifecycle.addObserver(favoriteMarkerContainer)
        viewLifecycleOwner.lifecycle.addObserver(nearbyContainer)
        nearbyContainer.addController(nearbyStickToRoadListener)

        // homeViewModel keeps the other destinations, excluding the one being edited, while
        // markers are still drawn for the full list with the selected one passed separately.
        val destinations = destinationViewModel.params!!.destinations.filter {
            it != destinationViewModel.params!!.selectedCoordinates
        }

        // Detaches markers left from a previous view before new ones are added to the list.
        mapState.applyOnMap {
            detachMarkers(this@applyOnMap)
        }

        nearbyContainer.addObserver(PerformANearbyObserver(view))

        homeViewModel.destinations = destinations
        destinationSuggestionFlow.addAll(
            addDestinationsMarker(
                requireContext(),
                destinationViewModel.params?.destinations ?: emptyList(),
                destinationViewModel.params?.selectedCoordinates,
                mapState
            )
        )
        observeMapMoves()

        /**
         * Top Bar Search Screen Views actions
         */
        searchViewBinding.searchScreenBoxBackground.setSafeOnClickListener {
            showSearch()
            log(tapSearchBoxEvent)
        }
        searchViewBinding.searchScreenMenuButton.setSafeOnClickListener {
            activity?.onBackPressed()
        }
        searchViewBinding.searchScreenMenuButton.setImageResource(R.drawable.ic_back_primary)
        searchViewBinding.searchScreenMenuButton.contentDescription =
            getString(R.string.navigate_back_content_description)
        searchViewBinding.searchTitleText.text = getString(R.string.destination_search_bar_title)

        /**
         * Bottom Bar Search Screen Views actions
         */
        with(viewBinding) {
            selectDestinationButton.setSafeOnClickListener {
                selectDestination()
                log(selectDestinationEvent)
            }

            // The pin follows map moves and touches only while the view lifecycle is active.
            destinationPinImageView.attachTo(
                viewLifecycleOwner,
                mapState.onMapMoved,
                mapState.mapTouchEvents
            )
            destinationPinImageView.setSafeOnClickListener {
                selectDestination()
                log(selectDestinationPinEvent)
            }

            selectDestinationButton.text = selectDestinationText
        }

        /**
         * Favorite Locations
         */

        favoriteViewModel.observe(viewLifecycleOwner) {
            val state = it.favoriteLocations
            val favorites = state.data
            showFavorites(favorites ?: emptyList())
        }

        searchViewBinding.searchTitleText.text = getString(R.string.destination_search_bar_title)

        // Suggestions are observed only on a fresh selection, with no destinationId and no active
        // destination. Each non-null suggestion navigates away and is marked shown.
        if (destinationViewModel.destinationId == null && !homeViewModel.currentState.hasActiveDestination()) {
            homeViewModel.destinationSuggestionLiveData.observe(viewLifecycleOwner) {
                it?.let {
                    navigateToDestinationSuggestion(it.toSmartLocationNto())
                    homeViewModel.shownDestinationSuggestion()
                }
            }
        }

        // Every map move shows the loading description until placeData loads and showPlaceAddress
        // replaces it.
        mapState.applyOnMap {
            mapState.onMapMoved.observe(viewLifecycleOwner) {
                showLoading()
            }
        }

        locationDataMapViewModel.placeData.observe(viewLifecycleOwner) {
            it.onLoad { place -> showPlaceAddress(place) }
                .onLoading { showLoading() }
        }

        mapState.applyOnMap {
            // Nudges the camera by a 2-by-2 scroll before the deep link is checked.
            camera.move(CameraUpdateFactory.scrollBy(2f, 2f))

            val deepLink = deepLinkViewModel.currentDeepLink()
            if (deepLink != null) {
                when (deepLink) {
                    is DeepLinkDefinition.RideRequest -> {
                        // A ride-request deep link with an origin and at least one destination
                        // skips manual selection. It is marked handled and routed with the origin
                        // present, which leads to the TorvaVex view. Its service key is wrapped
                        // when present.
                        if (deepLink.origin != null && deepLink.destinations.isNotEmpty()) {
                            deepLinkViewModel.deepLinkHandled(deepLink)
                            val destinationScreenParams = DestinationScreenParams(
                                deepLink.origin!!.toLocation(),
                                deepLink.destinations.map { coordinate ->
                                    coordinate.toLocation()
                                },
                                null,
                                null,
                                deepLink.waitingTime,
                                deepLink.hasReturn
                            )
                            navigateToProperState(
                                destinationScreenParams,
                                deepLink.serviceKey?.let { TorvaVexServiceKey(it) }
                            )
                        }
                    }
                    else -> Unit
                }
            }
        }
        // The onboarding tutorial opens over this screen on the first visits (see HintViewModel).
        if (!hintViewModel.shownOnBoardingTutorial() && hintViewModel.shouldShowDestinationOnboardingTutorial()) {
            // Records the tutorial as shown before navigating, so it does not open again on the
            // next visit.
            hintViewModel.shownDestinationOnboardingTutorial()
            findNavController().navigate(R.id.actionDestinationToOnborading)
        }
    }

    /**
     * Shared by onViewCreated and onDestroyView. Clearing after detaching keeps the list in step
     * with what is on the map.
     */
    private fun detachMarkers(map: BaseMap) {
        destinationSuggestionFlow.forEach { (_, marker) ->
            map.detach(marker)
        }
        destinationSuggestionFlow.clear()
    }

    /**
     * Despite its name, this returns the map coordinates under the destination pin, not the device
     * position.
     */
    private suspend fun currentLocation(): LatLng {
        return mapState.screenLocationToCoordinates(viewBinding.destinationPinImageView.pinLocationView)
            .toLatLng()
    }

    fun showLoading() {
        searchViewBinding.searchScreenBoxBackground.contentDescription =
            getString(R.string.loading_message)
    }

    /**
     * Fades in the select button once the base screen reports the view as initialized.
     */
    override fun onViewInitialized(view: View) {
        super.onViewInitialized(view)
        viewBinding.selectDestinationButton.fadeInAndVisible()
    }

    /**
     * Navigator implementation that passes directions straight to this fragment's NavController.
     */
    override fun navigate(navDirections: NavDirections) {
        findNavController().navigate(navDirections)
    }
}
