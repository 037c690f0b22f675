/*
 * Drives the map screen where a rider picks a ride's origin. On each resume, moveCameraToOrigin
 * places the camera from the first source that applies: a search or favorite result, the origin in
 * the screen params, a pending my-location fix, or the view model's initial location. Three fields
 * carry the hand-off between onResultProvided, showMyLocation and onResume: initialCameraSet,
 * selectedSearchLocation and pendingCameraLocation. Tapping the button or the pin passes the map
 * center to homeViewModel.selectOrigin and then to OriginSelectionNavigator. Alongside this, the
 * screen draws nearby car overlays that hide below zoom 15, a delayed prebook reminder and a
 * safety section driven by SafetyScreenViewModel.
 */
package taxi.tap30.passenger.feature.home.origin

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics2.log
import app.home.mapoverlay.BitmapUtils.createBitmapFromVector
import app.map.CarLocationViewModel
import clicks.setSafeOnClickListener
import com.zalrerex.cartographer.Anchor
import com.zalrerex.cartographer.LatLng
import deeplink.DeepLinkViewModel
import deeplink.FragmentDestination
import app.nearby.NearbyStickToRoadListener
import app.resources7.CarMapLocation
import app.resources7.DrawableResources
import app.resources7.LayoutIds
import app.resources7.StringResources
import home.selectOriginEvent
import home.selectOriginPinEvent
import home.tapSearchBoxEvent
import app.resources7.toEntity
import kotlinx.coroutines.launch
import app.locationmap.LocationDataMapViewModel
import app.map.api.CameraUpdateFactory
import app.mylocation.MyLocationComponentViewModel
import app.mylocation.MyLocationPresenter
import app.passenger.ride.ChatNavigator
import app.passenger.ride.Navigator
import nearby.container.NearbyContainer
import app.di4.NotificationViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ride.navigation2.RideNavigationDirections
import app.origin.MarkerPool
import app.origin.OriginSelectionNavigator
import app.origin.SelectOriginScreenArgs
import app.map.overlay.BitmapOverlay
import navigation.RouteNavigator
import safety.SafetyEvents
import app.safety2.SafetyScreenViewModel
import app.home.overlay.HomeMapOverlayState
import safetyresources.SafetyStrings
import app.ui.utils.navigateToSearch
import app.api.errors.syncDeviceTimeWithServer
import statusbar.zero
import passenger.home.origin.OriginSuggestionController
import taxi.tap30.core.framework.utils.base.fragment.DrawerState
import taxi.tap30.core.ui.view.MapPinView
import taxi.tap30.passenger.FavoriteResultNto
import taxi.tap30.passenger.FavoriteSelectionRequest
import taxi.tap30.passenger.GetSearchRequest
import taxi.tap30.passenger.GetSearchResponse
import taxi.tap30.passenger.datastore.Prebook
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.PoiItem
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.entity.toLocation
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.AbstractRequestRideScreen
import app.ui.binding2.SearchBinding
import app.ui.binding2.SelectOriginBinding
import app.ui.binding3.SafetyV3Binding
import taxi.tap30.passenger.feature.home.favorite.FavoriteBottomSheetDialog
import taxi.tap30.passenger.feature.home.torvevik.TorveVikContainer
import taxi.tap30.passenger.feature.home.map.HomeMapState
import uiutil.AppToast
import app.util2.getImperativeUiDp
import app.util2.setVisible
import app.util2.slideUpAndVisible
import app.time.Timestamp
import app.util2.toLocalTime
import app.ui.input.gone
import app.ui.input.visible

/**
 * Passes SelectOrigin as its map screen state to the base screen, and satisfies Navigator by
 * forwarding navigate() to this fragment's NavController.
 */
class SelectOriginScreen : AbstractRequestRideScreen(HomeMapState.HomeMapScreen.SelectOrigin), Navigator {

    override val layoutId = LayoutIds.screen_select_origin
    override val showsNoInternetDialog = true

    override var drawerState: DrawerState = DrawerState.Unlocked

    /**
     * Assigned in onViewCreated. Because it is nullable, a permission result or onDestroyView that
     * arrives before setup does nothing.
     */
    private var myLocationComponent: MyLocationPresenter? = null

    /**
     * Guards moveCameraToOrigin so the camera jumps only once per source. Search and favorite
     * results reset it to false. The fallback to initialLocation never sets it, so every resume
     * re-centers there until a real location arrives.
     */
    private var initialCameraSet = false

    /**
     * Hold screen params.
     */
    private val rideParams by navArgs<SelectOriginScreenArgs>()

    private val subscriptionViewModel: NotificationViewModel by viewModel()
    private val nearbyRepository: CarLocationViewModel by viewModel()
    private val placesPresenter: LocationDataMapViewModel by viewModel()
    /**
     * Built from the map state and the suggestion hint stream. It is also the parameter given to
     * torveVikController, so it is resolved first when that controller is first used.
     */
    private val safetyCheckHelper: HomeMapOverlayState by inject {
        parametersOf(
            mapState,
            listOf(originSuggestions.hintLiveData)
        )
    }
    private val viewBinding: SelectOriginBinding by viewBound(SelectOriginBinding::bind)
    private val searchViewBinding: SearchBinding by viewBound(SearchBinding::bind)
    private val safetyViewBinding: SafetyV3Binding get() = viewBinding.selectOriginSafetyV3Section

    /**
     * Receives this fragment and the camera-idle events as a Flow. onViewCreated binds it to the
     * view lifecycle.
     */
    private val nearbyContainer: NearbyContainer by inject { parametersOf(this, mapState.cameraIdled.asFlow()) }
    private val torveVikController: NearbyStickToRoadListener by inject {
        parametersOf(safetyCheckHelper)
    }
    private val safetyV3ViewModel: SafetyScreenViewModel by inject()
    private val torveVikContainer: TorveVikContainer by inject {
        parametersOf(
            this
        )
    }
    private val fragmentNavigator: ChatNavigator by inject()
    private val deepLinkNavigator: RouteNavigator by inject()
    private val deepLinkViewModel: DeepLinkViewModel by inject()

    /**
     * Lazy because it needs a Context and string resources. Both hint icons are rasterized from
     * vector drawables and scaled, with filtering, to a square of getImperativeUiDp(24) on each
     * side.
     */
    private val originSuggestions by lazy {
        OriginSuggestionController(
            getString(StringResources.origin_suggestion_your_location_hint),
            getString(StringResources.origin_suggestion_others_hint),
            Bitmap.createScaledBitmap(
                createBitmapFromVector(requireContext(), DrawableResources.ic_origin_suggestion_mine),
                getImperativeUiDp(24),
                getImperativeUiDp(24),
                true
            ),
            Bitmap.createScaledBitmap(
                createBitmapFromVector(
                    requireContext(),
                    DrawableResources.ic_origin_suggestion_others
                ),
                getImperativeUiDp(24),
                getImperativeUiDp(24),
                true
            ),
            mapState,
            homeViewModel
        )
    }

    init {
        MarkerPool()
    }

    /**
     * Holds the car overlays that updateCarMarkers attached to the map. They are detached and the
     * list emptied before each redraw and in onDestroyView.
     */
    private val originMarkers = arrayListOf<BitmapOverlay>()
    /**
     * Keeps the last car list that was drawn, so redrawCarMarkers can rebuild the overlays when
     * the car icon bitmap changes.
     */
    private val carMarkerData = arrayListOf<CarMapLocation>()
    /**
     * Within this class this set is only cleared, in onDestroyView.
     */
    private val favoriteItems: MutableSet<PoiItem> = linkedSetOf()
    /**
     * Within this class its overlays are only detached, and the map cleared, in onDestroyView.
     */
    private val markersByPoi: MutableMap<PoiItem, BitmapOverlay> = linkedMapOf()
    /**
     * The reminder Runnable posted on selectOriginButton. It is kept so it can be removed before
     * rescheduling, when the prebook becomes null, and in onDestroyView.
     */
    private var prebookReminderTask: Runnable? = null
    /**
     * Passed to originSuggestions.create. moveCameraToOrigin sets it to false when the camera
     * jumps to a search result.
     */
    internal val originSearchEnabled = MutableLiveData(true)
    internal val screenCallback = MapActionCallback(this)
    private lateinit var originNavigationHandler: OriginSelectionNavigator
    /**
     * Set by search and favorite results, and consumed once by moveCameraToOrigin on the next
     * resume.
     */
    private var selectedSearchLocation: LatLng? = null
    /**
     * Set by showMyLocation when it is not animating. moveCameraToOrigin clears it only after it
     * has moved the camera there.
     */
    private var pendingCameraLocation: LatLng? = null

    /**
     * Reached from the safety FAB. It logs the event, then navigates with "origin" as the
     * argument.
     */
    private fun openSafetyDialog() {
        log(SafetyEvents.safetyAfterRideSelect)
        val direction = RideNavigationDirections.actionGlobalSafetyWithShareDialog("origin")
        findNavController().navigate(direction)
    }

    /**
     * Runs on every resume. A ride-request deep link that has destinations but no origin shows a
     * toast and is marked handled, so the toast is not repeated. A ride-request link that has an
     * origin is applied in onViewCreated instead.
     */
    private fun handleDeepLinkDestinations() {
        val deepLinkDefinition = deepLinkViewModel.currentDeepLink()
        if (deepLinkDefinition is DeepLinkDefinition.RideRequest &&
            deepLinkDefinition.destinations.isNotEmpty() && deepLinkDefinition.origin == null
        ) {
            showDeepLinkDestinationToast()
            deepLinkViewModel.deepLinkHandled(deepLinkDefinition)
        }
    }

    /**
     * The navigator decides from the screen args and the service type. A null answer falls back to
     * the base behaviour.
     */
    override fun onBackPressed(): Boolean {
        return originNavigationHandler.newOnBackPressed(rideParams, homeViewModel.currentState.appServiceType)
            ?: super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val currentDeepLink = deepLinkViewModel.currentDeepLink()

        // Only Navigation deep links act here, routing at once. The other branches leave the link
        // for onViewCreated and onResume.
        if (currentDeepLink != null) {
            when (currentDeepLink) {
                is DeepLinkDefinition.RideRequest -> {
                    // do nothing
                }

                is DeepLinkDefinition.Navigation -> {
                    deepLinkNavigator.navigate(requireActivity(), currentDeepLink.deepLinkDestination.destination)
                }

                is DeepLinkDefinition.VelbeTix -> {
                    // do nothing
                }

                DeepLinkDefinition.None -> {
                    // do nothing
                }

                else -> Unit
            }
        }

        // Created in onCreate because onBackPressed and selectOrigin both read this lateinit
        // field.
        originNavigationHandler = OriginSelectionNavigator(findNavController(), deepLinkViewModel)
    }

    override fun onDestroyView() {
        // Removed before super.onDestroyView so the delayed reminder cannot run after the view is
        // torn down.
        viewBinding.selectOriginButton.removeCallbacks(prebookReminderTask)
        super.onDestroyView()
        myLocationComponent?.destroy(viewBinding.myLocationComponentView)
        originSuggestions.hide()
        originSuggestions.clear()
        // Detach is a map operation, so it runs inside applyOnMap. markersByPoi is copied with
        // toMap so the loop walks a snapshot.
        mapState.applyOnMap {
            originMarkers.forEach { marker -> detach(marker) }
            originMarkers.clear()

            markersByPoi.toMap().values.forEach { marker -> detach(marker) }
            markersByPoi.clear()
            favoriteItems.clear()
        }
    }

    /**
     * Only the location request code is handled. On a grant the presenter fetches a location. A
     * denial, or an empty result array (which Android gives when the request is interrupted), does
     * nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            ACCESS_LOCATION_REQUEST_CODE ->
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    myLocationComponent?.getLocation()
                }
        }
    }

    /**
     * Returns true when this screen consumes the result; anything it does not recognize goes to
     * super.
     */
    override fun onResultProvided(request: Any, result: Any) =
        when {
            // A favorite bottom-sheet selection is consumed here with no further action.
            request is FavoriteBottomSheetDialog.Companion.SelectionKey &&
                result is FavoriteBottomSheetDialog.Companion.FavoriteSelectionResult ->
                true

            request is GetSearchRequest && result is GetSearchResponse -> {
                // The search result is stored even when null. Only a non-null result sets
                // selectedSearchLocation and resets initialCameraSet, so the next onResume
                // animates to it. A null result is passed to super.
                homeViewModel.setSearchResult(result.result?.toEntity())
                result
                    .result
                    ?.let { nto ->
                        selectedSearchLocation = nto.location.toLatLng()
                        initialCameraSet = false
                        true
                    }
                    ?: super.onResultProvided(request, result)
            }
            request is FavoriteSelectionRequest && result is FavoriteResultNto -> {
                selectedSearchLocation = result.location.toLatLng()
                initialCameraSet = false
                // A favorite is selected at once as a pin selection. A search result, by contrast,
                // only moves the camera.
                selectOrigin(origin = result.location.toLatLng(), isPin = true)
                true
            }
            else -> super.onResultProvided(request, result)
        }

    override fun onResume() {
        zero(activity)
            .darkStatusBarTint()
            .translucent(true)
            .statusBarColor(android.R.color.transparent)
            .dawn()
        // The status bar is styled before super.onResume.
        super.onResume()
        setPadding(0, 0, 0, 0)
        // Runs on every resume; initialCameraSet decides whether it does anything.
        moveCameraToOrigin()
        handleDeepLinkDestinations()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // torveVikContainer follows the fragment lifecycle, while nearbyContainer follows only the
        // view's lifecycle, so nearbyContainer stops with the view.
        lifecycle.addObserver(torveVikContainer)
        viewLifecycleOwner.lifecycle.addObserver(nearbyContainer)
        nearbyContainer.addObserver(AnnounceAddressAccessibility(view)::invoke)
        nearbyContainer.addController(torveVikController)

        // The lazy itself goes to MapParametersProvider, so the shared view model is resolved on
        // demand. The delegated local below reads the same lazy instance.
        val myLocationComponentViewModelLazy = sharedViewModel<MyLocationComponentViewModel>()
        val myLocationComponentViewModel by myLocationComponentViewModelLazy
        val locationComponent: MyLocationPresenter by inject(parameters = MapParametersProvider(myLocationComponentViewModelLazy, this))
        myLocationComponent = locationComponent

        locationComponent.setUp(
            view = viewBinding.myLocationComponentView,
            lifecycleOwner = viewLifecycleOwner,
            forceRefresh = myLocationComponentViewModel.isRideRequestRedesignOn()
        )

        System.currentTimeMillis()

        // The returned value is ignored. When the permission is missing, this starts the request,
        // and the answer comes back through onRequestPermissionsResult.
        checkLocationPermission()
        val searchBarBinding = searchViewBinding

        // The button and the pin tap both select the current map center with isPin false. They
        // differ only in the event they log.
        viewBinding
            .selectOriginButton
            .setSafeOnClickListener {
                selectOrigin(isPin = false)
                log(selectOriginEvent)
            }

        // Observed with an empty handler. The screen reads homeViewModel.currentState directly
        // where it needs it.
        homeViewModel.observe(viewLifecycleOwner) {}

        viewBinding
            .originPinImageView
            .attachTo(viewLifecycleOwner, mapState.onMapMoved, mapState.mapTouchEvents)

        viewBinding
            .originPinImageView
            .setSafeOnClickListener {
                selectOrigin(isPin = false)
                log(selectOriginPinEvent)
            }

        viewBinding
            .originPinImageView
            .attachOriginSuggestionHints(viewLifecycleOwner, originSuggestions.hintLiveData)
        // Suggestions are turned on only when the screen is not editing an existing request.
        originSuggestions.create(viewLifecycleOwner, !rideParams.isEdit, originSearchEnabled)

        viewBinding
            .prebookReminderContainer
            .setSafeOnClickListener {
                fragmentNavigator.showFragment(requireActivity(), FragmentDestination.Request)
            }

        searchBarBinding.searchScreenBoxBackground.setSafeOnClickListener {
            navigateToSearch()
            log(tapSearchBoxEvent)
        }

        searchBarBinding.searchScreenMenuButton.setSafeOnClickListener {
            openMenu()
        }

        searchBarBinding.searchScreenMenuButton.contentDescription =
            getString(StringResources.open_menu_content_description)

        // A non-null prebook reschedules the reminder. A null one cancels any pending reminder and
        // hides the container.
        homeViewModel
            .prebookLiveData
            .observe(viewLifecycleOwner) { prebook ->
                when {
                    prebook != null -> schedulePrebookReminder(prebook)
                    else -> {
                        viewBinding.selectOriginButton.removeCallbacks(prebookReminderTask)
                        viewBinding.prebookReminderContainer.setVisible(false)
                    }
                }
            }

        // On each move, the map center goes to the places presenter and is stored as the origin
        // camera. Car visibility is then checked again against the zoom threshold.
        mapState
            .onMapMoved
            .observe(viewLifecycleOwner) {
                val target = mapState.currentLocation()
                placesPresenter.mapMoved(target)
                homeViewModel.updateOriginCamera(target)
                updateMarkerVisibility()
            }

        // mapNotNull drops any car whose service category has no entry in serviceIcons, and a
        // missing bearing becomes 0. The overlays themselves are drawn with
        // homeViewModel.carIconBitmap.
        nearbyRepository.carLocations.observe(viewLifecycleOwner) {
            updateCarMarkers(it.mapNotNull { carLocation ->
                nearbyRepository.currentState.serviceIcons[carLocation.serviceCategoryType]?.let { icon ->
                    CarMapLocation(
                        LatLng(carLocation.location.latitude.toDouble(), carLocation.location.longitude.toDouble()),
                        icon,
                        carLocation.location.bearing ?: 0f
                    )
                }
            })
        }

        with(searchBarBinding) {
            searchTitleText.text = getString(StringResources.origin_search_bar_title)
            searchScreenBoxBackground.contentDescription = getString(StringResources.origin_search_bar_title)
        }

        // When the icon changes, the overlays are rebuilt from the cached carMarkerData.
        homeViewModel
            .carIconBitmap
            .observe(viewLifecycleOwner) {
                redrawCarMarkers()
            }

        // A loaded place is announced for accessibility. While loading, the search box description
        // switches to the loading message.
        placesPresenter
            .placeData
            .observe(viewLifecycleOwner) { data ->
                data
                    .onLoad { announceSelectedPlace(it) }
                    .onLoading { showLoading() }
            }

        ViewCompat.setElevation(viewBinding.selectOriginTooltip, 16f)

        // Runs once the map is ready. A ride-request deep link that carries an origin is selected
        // straight away, with isPin false.
        mapState.applyOnMap {
            val deepLinkDefinition = deepLinkViewModel.currentDeepLink()

            if (deepLinkDefinition is DeepLinkDefinition.RideRequest && deepLinkDefinition.origin != null)
                selectOrigin(deepLinkDefinition.origin!!, isPin = false)
        }

        setupSafetyV3()

        subscriptionViewModel.observe(viewLifecycleOwner) {}
    }

    override fun onViewInitialized(view: View) {
        super.onViewInitialized(view)
        viewBinding.selectOriginButton.slideUpAndVisible(reset = true)
    }

    /**
     * Passes the search bar views, the map center as a location and the origin search hint to
     * navigateToSearch.
     */
    private fun navigateToSearch() {
        findNavController().navigateToSearch(
            searchViewBinding.searchScreenMenuButton,
            searchViewBinding.searchBarSearchIcon,
            searchViewBinding.searchTitleText,
            searchViewBinding.searchScreenBoxBackground,
            mapState.currentLocation().toLocation(),
            getString(StringResources.search_origin_hint)
        )
    }

    /**
     * The checks run in order, so a disabled feature hides the section whatever the status. Any
     * other status leaves the visibility unchanged.
     */
    private fun setupSafetyV3() {
        val binding = viewBinding
        safetyV3ViewModel.observe(viewLifecycleOwner) {}
        safetyV3ViewModel.status.observe(viewLifecycleOwner) { safetyStatus ->
            when {
                !safetyV3ViewModel.currentState.isSafetyV3Enabled -> {
                    binding.selectOriginSafetyV3Section.root.gone()
                }
                safetyStatus is SafetyScreenViewModel.SafetyStatus.CountdownStatus -> {
                    // A null expiry counts as expired. The diff is measured against server-synced
                    // time: 0 or less hides the section, and 1 or more shows it.
                    val isInvisible = safetyStatus.expiredAt?.let {
                        syncDeviceTimeWithServer(it).diffToNow() <= 0L
                    } ?: true
                    binding.selectOriginSafetyV3Section.root.setVisible(!isInvisible)
                }
                safetyStatus is SafetyScreenViewModel.SafetyStatus.InProgressStatus -> {
                    binding.selectOriginSafetyV3Section.root.visible()

                    safetyViewBinding.safetyV3SafetyFab.isInProgress(true)
                    safetyViewBinding.safetyV3SafetyFab.setText(getString(SafetyStrings.safety_in_progress))
                }
                safetyStatus == SafetyScreenViewModel.SafetyStatus.IdleStatus -> {
                    binding.selectOriginSafetyV3Section.root.gone()
                }
            }
        }
        safetyViewBinding.safetyV3SafetyFab.setOnClickListener {
            openSafetyDialog()
        }
    }

    /**
     * The default origin is the map center at the moment of the call. The second argument is true
     * while a suggestion hint is showing. The navigator runs after homeViewModel.selectOrigin, in
     * the same coroutine.
     */
    private fun selectOrigin(origin: LatLng = mapState.currentLocation(), isPin: Boolean) {
        fragmentScope.launch {
            homeViewModel.selectOrigin(
                origin,
                originSuggestions.hintLiveData.value !is MapPinView.PinTitleState.Empty,
                false,
                isPin
            )
            originNavigationHandler.newOriginSelected(
                rideParams,
                null,
                origin,
                appServiceType = homeViewModel.currentState.appServiceType
            )
        }
    }

    /**
     * Acts only before the first placement and while the map state is SelectOrigin or
     * SelectDestination. Sources are tried in priority order: search result, then params origin,
     * then pending location, then initial location.
     */
    private fun moveCameraToOrigin() {
        mapState.applyOnMap {
            if (
                !initialCameraSet &&
                (
                    mapState.currentState == HomeMapState.HomeMapScreen.SelectOrigin ||
                        mapState.currentState == HomeMapState.HomeMapScreen.SelectDestination
                    )
            ) {
                val searchResult = selectedSearchLocation
                if (searchResult != null) {
                    // Origin suggestions are switched off when the camera jumps to a searched
                    // location.
                    originSearchEnabled.value = false
                    fragmentScope.launch {
                        AnimateCameraToCoordinates(this@SelectOriginScreen, searchResult.toLocation())(this@applyOnMap)
                    }
                    selectedSearchLocation = null
                    initialCameraSet = true
                    return@applyOnMap
                }

                // Coordinates from the screen params are resolved asynchronously. The camera is
                // marked as set at once, so later resumes do not repeat this.
                val searchOriginResult = rideParams.params?.origin?.toLatLng()
                if (searchOriginResult != null) {
                    fragmentScope.launch {
                        ResolveCoordinatesCoroutine(this@SelectOriginScreen, searchOriginResult)()
                    }
                    initialCameraSet = true
                    return@applyOnMap
                }

                // If initialCameraSet was already true, this branch is never reached and a pending
                // location stays stored.
                val locationToMove = pendingCameraLocation
                if (locationToMove != null) {
                    homeViewModel.updateOriginCamera(locationToMove)
                    camera.move(
                        CameraUpdateFactory.newLatLngZoom(locationToMove, 17f, 0f)
                    )
                    originSuggestions.mapMovementUpdated()
                    initialCameraSet = true
                    pendingCameraLocation = null
                } else {
                    // This fallback leaves initialCameraSet false, so a later search result or
                    // pending location can still replace it.
                    homeViewModel.updateOriginCamera(homeViewModel.initialLocation)
                    camera.move(
                        CameraUpdateFactory.newLatLngZoom(homeViewModel.initialLocation, 17f, 0f)
                    )
                    originSuggestions.mapMovementUpdated()
                }
            }
        }
    }

    /**
     * Check location permission.
     * @return Boolean.
     */
    fun checkLocationPermission(): Boolean {
        val hasPermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        return if (hasPermission == PackageManager.PERMISSION_GRANTED) {
            true
        } else {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), ACCESS_LOCATION_REQUEST_CODE)
            false
        }
    }

    internal fun showMyLocation(currentLocation: LatLng, animate: Boolean) {
        mapState.applyOnMap {
            context?.let { setMyLocationButtonEnabled(it, true) }
        }

        // The camera moves only when the suggestion controller does not handle the move itself.
        // The user location is reported to the view model in every case.
        if (!originSuggestions.moveToMyOrigin()) {
            if (animate) {
                fragmentScope.launch {
                    // Converts the location to a screen point and back, so the camera targets the
                    // coordinate the map itself assigns to that point.
                    val screenPoint = mapState.coordinatesToScreen(currentLocation)
                    val coordinatesToScreen = mapState.screenLocationToCoordinates(screenPoint)
                    mapState.applyOnMap(AnimateCameraToCoordinates(this@SelectOriginScreen, coordinatesToScreen)::invoke)
                }
            } else {
                // Stored so that moveCameraToOrigin uses it at zoom 17 and then clears it.
                pendingCameraLocation = currentLocation
                moveCameraToOrigin()
            }
        }
        homeViewModel.userLocationUpdated(currentLocation)
    }

    /**
     * Each call cancels the previous reminder. For example, two prebook emissions 100 ms apart
     * show only the second one, 300 ms after it arrives.
     */
    private fun schedulePrebookReminder(reservation: Prebook.Reservation) {
        viewBinding.selectOriginButton.removeCallbacks(prebookReminderTask)
        prebookReminderTask = Runnable {
            viewBinding.prebookReminderContainer.visibility = View.VISIBLE
            viewBinding.prebookReminderContainer.text =
                requireContext().getString(
                    StringResources.reserve,
                    Timestamp(reservation.time.timeMillis).toLocalTime()
                )
        }
        viewBinding
            .selectOriginButton
            .postDelayed(prebookReminderTask, SHOW_PREBOOK_DELAY)
    }

    internal fun announceSelectedPlace(place: Place) {
        searchViewBinding.searchScreenBoxBackground.contentDescription = place.shortAddress
        searchViewBinding.searchScreenBoxBackground.announceForAccessibility(place.shortAddress)
    }

    /**
     * Copies the list because updateCarMarkers clears carMarkerData before it reads its argument.
     */
    private fun redrawCarMarkers() {
        updateCarMarkers(carMarkerData.toList())
    }

    /**
     * Replaces the cached car list, detaches every old overlay, then attaches one centered,
     * rotated overlay per car. Each overlay's visibility matches the current zoom.
     */
    private fun updateCarMarkers(cars: List<CarMapLocation>) {
        carMarkerData.clear()
        carMarkerData.addAll(cars)

        val carIconBitmap = homeViewModel.carIconBitmap.value!!
        mapState.applyOnMap {
            originMarkers.forEach { detach(it) }
            originMarkers.clear()

            cars.forEach { car ->
                originMarkers += BitmapOverlay(
                    carIconBitmap,
                    listOf(LatLng(car.location.latitude, car.location.longitude))
                ).apply {
                    rotation = car.bearing
                    anchor = Anchor.ANCHOR_CENTER
                    visible = isZoomedInEnough()
                }.also { attach(it) }
            }
        }
    }

    /**
     * The threshold is zoom 15: a zoom of 14.9 hides the cars, while 15 shows them.
     */
    private fun isZoomedInEnough() = mapState.currentPosition().zoom >= 15f

    /**
     * Iterates over a snapshot copy of originMarkers.
     */
    private fun updateMarkerVisibility() {
        (originMarkers.toList()).forEach { it.visible = isZoomedInEnough() }
    }

    private fun showDeepLinkDestinationToast() {
        AppToast.makeText(
            requireContext(),
            getString(StringResources.deeplink_destination_selected),
            1
        ).show()
    }

    override fun navigate(navDirections: NavDirections) {
        findNavController().navigate(navDirections)
    }

    /**
     * Only changes the accessibility description of the search box; nothing visible changes.
     */
    fun showLoading() {
        searchViewBinding.searchScreenBoxBackground.contentDescription = getString(StringResources.loading_message)
    }

    private companion object {
        /**
         * Matched in onRequestPermissionsResult.
         */
        const val ACCESS_LOCATION_REQUEST_CODE = 0

        /**
         * Delay in milliseconds before the prebook reminder is shown.
         */
        const val SHOW_PREBOOK_DELAY = 300L

        const val animateToLocationDelay = 300L
    }
}
