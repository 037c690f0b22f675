/*
 * Lets the passenger pick a trip origin on a shared map and confirm it. onCreate builds the
 * OriginSelectionNavigator that back presses and confirmations rely on. onViewCreated wires
 * observers for map moves, car icons, place lookups, the delivery sender sheet, prebook reminders
 * and safety status. Each resume places the camera through moveCameraToOrigin, choosing among a
 * search or favourite result, the argument origin, a pending my-location point and
 * homeViewModel.initialLocation. Confirming sends the chosen point to homeViewModel.selectOrigin
 * and then to the navigator; for deliveries, navigation waits until the sender's details are
 * filled, tracked by senderOrigin and senderSheetShown.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.scale
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics2.log
import com.zalrerex.cartographer.Anchor.ANCHOR_CENTER
import com.zalrerex.cartographer.LatLng
import app.home.overlay.HomeMapOverlayState
import deeplink.DeepLinkViewModel
import deeplink.FragmentDestination
import app.home.mapoverlay.BitmapUtils.createBitmapFromVector
import app.resources7.CarMapLocation
import app.resources7.PeykRequestFlowViewModel
import app.state.Success
import delivery.PeykPersonInfoState
import home.selectOriginEvent
import home.selectOriginPinEvent
import home.tapSearchBoxEvent
import app.resources7.toEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.map.api.CameraUpdateFactory
import app.mylocation.MyLocationComponentViewModel
import app.mylocation.MyLocationPresenter
import taxi.tap30.core.framework.mylocationcomponent.LocationPermissionState
import app.passenger.ride.ChatNavigator
import app.passenger.ride.Navigator
import nearby.container.NearbyContainer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ride.navigation2.RideNavigationDirections
import app.origin.OriginSelectionNavigator
import app.origin.SelectOriginScreenArgs
import app.map.overlay.BitmapOverlay
import app.locationmap.LocationDataMapViewModel
import navigation.RouteNavigator
import safetyresources.SafetyStrings
import safety.SafetyEvents
import app.safety2.SafetyScreenViewModel
import app.ui.utils.navigateToSearch
import statusbar.zero
import passenger.home.origin.OriginSuggestionController
import taxi.tap30.core.framework.utils.base.fragment.DrawerState
import taxi.tap30.core.ui.view.MapPinView
import taxi.tap30.passenger.FavoriteResultNto
import taxi.tap30.passenger.FavoriteSelectionRequest
import taxi.tap30.passenger.GetSearchRequest
import taxi.tap30.passenger.GetSearchResponse
import taxi.tap30.passenger.datastore.Prebook
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.PeykBottomSheetType
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.PoiItem
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.entity.toLocation
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.AbstractRequestRideScreen
import taxi.tapsi.passengers.R
import app.ui.binding2.SearchBinding
import app.ui.binding2.SelectOriginBinding
import app.ui.binding3.SafetyV3Binding
import taxi.tap30.passenger.feature.home.favorite.FavoriteBottomSheetDialog
import taxi.tap30.passenger.feature.home.torvevik.TorveVikContainer
import taxi.tap30.passenger.feature.home.map.HomeMapState
import app.api.errors.syncDeviceTimeWithServer
import app.nearby.NearbyStickToRoadListener
import clicks.setSafeOnClickListener
import uiutil.AppToast
import app.util2.getImperativeUiDp
import app.util2.setVisible
import app.util2.slideUpAndVisible
import app.time.Timestamp
import app.util2.toLocalTime
import app.di4.NotificationViewModel
import app.ui.input.gone
import app.ui.input.visible

/**
 * The base class is tied to the SelectOrigin map screen, which moveCameraToOrigin checks against
 * mapState.currentState; as a Navigator, navigate() forwards directions to this fragment's nav
 * controller.
 */
class OriginScreen : AbstractRequestRideScreen(HomeMapState.HomeMapScreen.SelectOrigin), Navigator{
    /**
     * Read lazily from the fragment arguments; isEdit decides the hint setup and the sender
     * submission, and params?.origin is one of the camera targets.
     */
    private val originArgs by navArgs<SelectOriginScreenArgs>()

    /**
     * Set by a search or favourite result and read on the next resume by moveCameraToOrigin, which
     * clears it after scheduling the move; it outranks every other camera target.
     */
    private var searchResultLocation: LatLng? = null
    /**
     * Set only by showMyLocation when it is not flying; moveCameraToOrigin uses it only when there
     * is neither a search result nor an argument origin, then clears it.
     */
    private var pendingOriginLocation: LatLng? = null

    /**
     * Null until onViewCreated; the permission result and onDestroyView reach it through ?. and so
     * do nothing before then.
     */
    private var myLocationHelper: MyLocationPresenter? = null
    /**
     * Assigned in onCreate; onBackPressed, selectOrigin and the sender observer all need it.
     */
    private lateinit var originNavigationHandler: OriginSelectionNavigator
    /**
     * Once true, later resumes leave the camera alone until a new search or favourite result
     * resets it; the initialLocation fallback never sets it, so that fallback repeats on each
     * resume.
     */
    private var didMoveToOrigin = false

    /**
     * Only subscribed, with an empty callback, at the end of onViewCreated.
     */
    private val subscriptionScope: NotificationViewModel by viewModel()

    override val layoutId: Int
        get() = R.layout.screen_select_origin

    override val showsNoInternetDialog: Boolean = true

    override var drawerState: DrawerState = DrawerState.Unlocked

    /**
     * Gets every map centre through mapMoved; its placeData drives the accessibility announcement
     * and, for deliveries, the sender address.
     */
    private val placesViewModel: LocationDataMapViewModel by viewModel()
    /**
     * Carries the delivery sender's state: senderAddressChanged feeds it, and its senderState
     * opens the sender sheet and later releases navigation.
     */
    private val peykRequestFlowViewModel: PeykRequestFlowViewModel by viewModel()
    /** A delivery's origin goes on once the sender sheet this page opened is filled in: at the origin confirmed, if any. */
    private var senderOrigin: LatLng? = null
    /**
     * Set when this screen opens the sender sheet, so a Filled state navigates only after a sheet
     * opened here; it is cleared before navigating, so one Filled state navigates once.
     */
    private var senderSheetShown = false
    /**
     * Built with this fragment and the map's camera-idle LiveData turned into a flow; first
     * resolved in onViewCreated.
     */
    private val nearbyContainer by inject<NearbyContainer> { parametersOf(this@OriginScreen, mapState.cameraIdled.asFlow()) }
    /**
     * Built with the map state and a one-item list holding the hint LiveData, so resolving it also
     * creates hintController; here it only serves as the parameter of placesTracker.
     */
    private val prebookCoordinator by inject<HomeMapOverlayState> { parametersOf(mapState, listOf(hintController.hintLiveData)) }

    /**
     * Added as a controller of nearbyContainer in onViewCreated.
     */
    private val placesTracker by inject<NearbyStickToRoadListener> { parametersOf(prebookCoordinator) }

    /**
     * Used only to show the prebook reminder destination when its banner is tapped.
     */
    private val fragmentShower by inject<ChatNavigator>()
    private val deepLinkNavigator by inject<RouteNavigator>()
    private val deepLinkManager by inject<DeepLinkViewModel>()
    /**
     * Lazy because it needs the context and string resources; both pin icons are scaled to the
     * same square side from getImperativeUiDp(24).
     */
    private val hintController by lazy {
        val mainText = getString(R.string.origin_suggestion_your_location_hint)
        val subText = getString(R.string.origin_suggestion_others_hint)
        val vectorSize = getImperativeUiDp(24)
        val locationMark = createBitmapFromVector(requireContext(), R.drawable.ic_origin_suggestion_mine).scale(vectorSize, vectorSize)
        val carMark = createBitmapFromVector(requireContext(), R.drawable.ic_origin_suggestion_others).scale(vectorSize, vectorSize)
        OriginSuggestionController(
                mainText,
                subText,
                locationMark,
                carMark,
                mapState,
                homeViewModel
            )
    }

    private val safetyViewModel by inject<SafetyScreenViewModel>()

    private val viewBinding by viewBound(SelectOriginBinding::bind)
    /**
     * A getter, so it reads through viewBinding on each use and is valid only while the view
     * exists.
     */
    private val safetyViewBinding: SafetyV3Binding get() = viewBinding.selectOriginSafetyV3Section
    private val searchViewBinding by viewBound(SearchBinding::bind)

    private val torveVik by inject<TorveVikContainer>() { parametersOf(this) }

    /**
     * Holds the car overlays attached by drawCars, so a redraw or onDestroyView can detach them
     * from the shared map.
     */
    private val originMarkers = mutableListOf<BitmapOverlay>()
    /**
     * Last car list drawn; drawCars clears it and then adds the new list.
     */
    private val carMarkers = mutableListOf<CarMapLocation>()
    /**
     * Only detached and cleared in onDestroyView, through a copy of its values.
     */
    private val poiMarkers = mutableMapOf<PoiItem, BitmapOverlay>()
    private var prebookReminderTask: Runnable? = null
    /**
     * Starts true; moveCameraToOrigin sets it false before a search-result move, and
     * hintController.create receives it.
     */
    internal val mapReadyState = MutableLiveData(true)

    /** Marks the map ready again when a camera animation ends or is cancelled. */
    internal val mapListener = MapEventListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Navigation deep links are routed as soon as the fragment is created; ride-request links
        // are left for handleDeepLink and the map setup in onViewCreated.
        deepLinkManager.currentDeepLink()?.let { deepLink ->
            when (deepLink) {
                is DeepLinkDefinition.Navigation -> {
                    deepLinkNavigator.navigate(requireActivity(), deepLink.deepLinkDestination.destination)
                }
                is DeepLinkDefinition.RideRequest -> { }
                is DeepLinkDefinition.VelbeTix -> { }
                DeepLinkDefinition.None -> {
                }
                else -> Unit
            }
        }

        // Must exist before onBackPressed or any confirmation path runs, since both go through it.
        originNavigationHandler = OriginSelectionNavigator(
            findNavController(),
            deepLinkManager
        )
    }

    /**
     * Runs on each resume: a ride-request link with destinations but no origin only shows a toast
     * and is marked handled, so it cannot fire again; a link with an origin is left to the map
     * setup in onViewCreated.
     */
    private fun handleDeepLink() {
        deepLinkManager.currentDeepLink()
            ?.takeIf { it is DeepLinkDefinition.RideRequest && it.destinations.isNotEmpty() && it.origin == null }
            ?.let {
                showDeeplinkToast()
                deepLinkManager.deepLinkHandled(it)
            }
    }

    private fun showDeeplinkToast() {
        AppToast.makeText(requireContext(), getString(R.string.deeplink_destination_selected), Toast.LENGTH_LONG).show()
    }



    override fun navigate(navDirections: NavDirections) {
        findNavController().navigate(navDirections)
    }

    /**
     * The handler decides from the screen args and the current service type; a null answer falls
     * back to the base class's handling.
     */
    override fun onBackPressed(): Boolean {
        return originNavigationHandler.newOnBackPressed(
            originArgs,
            homeViewModel.currentState.appServiceType
        ) ?: super.onBackPressed()
    }

    override fun onDestroyView() {
        // The pending reminder is cancelled first, since its runnable touches the binding and the
        // context.
        viewBinding.selectOriginButton.removeCallbacks(prebookReminderTask)
        super.onDestroyView()
        myLocationHelper?.destroy(viewBinding.myLocationComponentView)
        hintController.hide()
        hintController.clear()
        // Car and POI overlays are detached from the shared map and their collections emptied, so
        // a recreated view starts with none attached.
        mapState.applyOnMap {
            originMarkers.forEach {
                detach(it)
            }
            originMarkers.clear()
            poiMarkers.toMap().values.forEach {
                detach(it)
            }
            poiMarkers.clear()
        }
    }

    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == ACCESS_LOCATION_REQUEST_CODE) {
            // Only the first result is read because checkLocationPermission asks for one
            // permission; an empty array, as from a cancelled request, does nothing.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                myLocationHelper?.getLocation()
            }
        }
    }

    /**
     * Returns true when this screen consumes the result; a favourite-sheet selection result is
     * consumed with no further action.
     */
    override fun onResultProvided(request: Any, result: Any) = when {
        request is FavoriteBottomSheetDialog.Companion.SelectionKey && result is FavoriteBottomSheetDialog.Companion.FavoriteSelectionResult -> true

        request is GetSearchRequest && result is GetSearchResponse -> {
            // The search result reaches homeViewModel even when it is null; only a non-null one is
            // kept for the next camera move, otherwise the base class handles the result.
            homeViewModel.setSearchResult(result.result?.toEntity())
            result.result?.let {
                searchResultLocation = it.location.toLatLng()
                didMoveToOrigin = false
                true
            } ?: super.onResultProvided(request, result)
        }

        // A favourite is stored as the next camera target and also confirmed at once as the
        // origin.
        request is FavoriteSelectionRequest && result is FavoriteResultNto -> {
            searchResultLocation = result.location.toLatLng()
            didMoveToOrigin = false
            selectOrigin(result.location.toLatLng(), true)
            true
        }

        else -> super.onResultProvided(request, result)
    }

    /**
     * Replaces the whole car layer: the stored list is swapped for cars, every old overlay is
     * detached and one overlay per car is attached; carIconBitmap must already hold a bitmap.
     */
    private fun drawCars(cars: List<CarMapLocation>) {
        carMarkers.clear()
        carMarkers.addAll(cars)
        val mapPuck = homeViewModel.carIconBitmap.value!!
        mapState.applyOnMap {
            originMarkers.forEach {
                detach(it)
            }
            originMarkers.clear()
            for (car in cars) {
                // Each overlay sits at the car's coordinates, is rotated by its bearing and is
                // anchored at its centre, so the icon turns about the car's position.
                val marker = BitmapOverlay(mapPuck, listOf(LatLng(car.location.latitude, car.location.longitude)))
                marker.rotation = car.bearing
                marker.anchor = ANCHOR_CENTER
                // Visibility follows the current zoom: at 14.9 the cars are hidden, at 15 they
                // show.
                marker.visible = isZoomedInEnough()
                attach(marker)
                originMarkers.add(marker)
            }
        }
    }

    override fun onResume() {
        // The status bar is made translucent before super runs; the top padding set next reserves
        // the status bar height for it.
        zero(activity).darkStatusBarTint().translucent(true).statusBarColor(android.R.color.transparent).dawn()
        super.onResume()
        setPadding(0, requireContext().resources.getDimensionPixelSize(R.dimen.status_bar_height), 0, 0)
        // The camera is placed before the deep-link check runs.
        moveCameraToOrigin()
        handleDeepLink()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // torveVik follows the fragment lifecycle, while nearbyContainer follows the
        // view lifecycle and is released with the view.
        lifecycle.addObserver(torveVik)
        viewLifecycleOwner.lifecycle.addObserver(nearbyContainer)
        // Any change reported by nearbyContainer requests a new layout of this screen's root view.
        nearbyContainer.addObserver { view.requestLayout() }
        nearbyContainer.addController(placesTracker)
        // The MyLocationComponentViewModel is shared at activity scope; the same lazy goes into
        // the presenter's parameters, so both refer to one instance.
        val myLocationViewModelLazy = sharedViewModel<MyLocationComponentViewModel>()
        val myLocationViewModel by myLocationViewModelLazy
        val myLocationPresenter: MyLocationPresenter by inject(parameters = ParametersProvider(myLocationViewModelLazy, this))
        myLocationHelper = myLocationPresenter
        // forceRefresh follows isRideRequestRedesignOn on the shared view model.
        myLocationPresenter.setUp(
            view = viewBinding.myLocationComponentView,
            lifecycleOwner = viewLifecycleOwner,
            forceRefresh = myLocationViewModel.isRideRequestRedesignOn()
        )

        System.currentTimeMillis()

        // The result is ignored here; when the permission is missing, the request's answer arrives
        // in onRequestPermissionsResult.
        checkLocationPermission()
        // The my-location button tapped without the permission marks it required: ask for it again.
        myLocationViewModel.locationPermissionLiveData.observe(viewLifecycleOwner) {
            if (it == LocationPermissionState.REQUIRED) checkLocationPermission()
        }

        // The button and the pin both confirm the current map centre, not from a banner, and
        // differ only in the event they log.
        viewBinding.selectOriginButton.setSafeOnClickListener {
            selectOrigin(isFromBanner = false)
            log(selectOriginEvent)
        }

        homeViewModel.observe(viewLifecycleOwner) { }

        viewBinding.originPinImageView.attachTo(viewLifecycleOwner, mapState.onMapMoved, mapState.mapTouchEvents)
        viewBinding.originPinImageView.setSafeOnClickListener {
            selectOrigin(isFromBanner = false)
            log(selectOriginPinEvent)
        }
        viewBinding.originPinImageView.attachOriginSuggestionHints(viewLifecycleOwner, hintController.hintLiveData)
        // Receives !originArgs.isEdit, so that argument is false when an existing origin is
        // edited.
        hintController.create(viewLifecycleOwner, !originArgs.isEdit, mapReadyState)


        viewBinding.prebookReminderContainer.setSafeOnClickListener {
            fragmentShower.showFragment(requireActivity(), FragmentDestination.PrebookReminder)
        }

        searchViewBinding.searchScreenBoxBackground.setSafeOnClickListener {
            openSearch()
            log(tapSearchBoxEvent)
        }

        searchViewBinding.searchScreenMenuButton.setSafeOnClickListener { openMenu() }
        searchViewBinding.searchScreenMenuButton.contentDescription = getString(R.string.open_menu_content_description)


        with(homeViewModel) {
            // A reservation schedules the reminder; null cancels any pending one and hides the
            // banner.
            prebookLiveData.observe(viewLifecycleOwner, Observer {
                it?.let { showPrebookTime(it) } ?: run {
                    viewBinding.selectOriginButton.removeCallbacks(prebookReminderTask)
                    viewBinding.prebookReminderContainer.setVisible(false)
                }
            })
        }
        // On each map move the centre goes to the place lookup and to homeViewModel, then car
        // visibility is checked against the new zoom.
        mapState.onMapMoved.observe(viewLifecycleOwner) {
            val mapCenter = mapState.currentLocation()
            placesViewModel.mapMoved(mapCenter)
            homeViewModel.updateOriginCamera(mapCenter)
            updateMarkersVisibility()
        }

        searchViewBinding.searchTitleText.text = getString(R.string.origin_search_bar_title)
        searchViewBinding.searchScreenBoxBackground.contentDescription = getString(R.string.origin_search_bar_title)
        // A new car icon redraws the stored cars with it.
        homeViewModel.carIconBitmap.observe(viewLifecycleOwner) {
            refreshCarMarkers()
        }

        // A loaded place is announced for accessibility and, for deliveries, also becomes the
        // sender address at the current map centre; loading only changes the search box
        // description.
        placesViewModel.placeData.observe(viewLifecycleOwner) {
            it.onLoad {
                announceOrigin(it)
                if (homeViewModel.currentState.appServiceType == AppServiceType.Delivery)
                    peykRequestFlowViewModel.senderAddressChanged(it.shortAddress, mapState.currentLocation().toLocation())
            }.onLoading(::showLoading)
        }
        // distinctUntilChanged keeps a repeated state from opening the sheet twice; Filling or
        // Editing opens the sender sheet, and Filled after that sheet navigates with senderOrigin,
        // or the map centre when it is null.
        peykRequestFlowViewModel.senderState.distinctUntilChanged().observe(viewLifecycleOwner) { senderState ->
            if (homeViewModel.currentState.appServiceType == AppServiceType.Delivery) {
                if (senderState == PeykPersonInfoState.Filling || senderState == PeykPersonInfoState.Editing) {
                    senderSheetShown = true
                    findNavController().navigate(RideNavigationDirections.actionPeykInfoDialog(PeykBottomSheetType.Sender, 0))
                }
                if (senderState == PeykPersonInfoState.Filled && senderSheetShown) {
                    senderSheetShown = false
                    originNavigationHandler.newOriginSelected(originArgs, null, senderOrigin ?: mapState.currentLocation(), appServiceType = AppServiceType.Delivery)
                }
            }
        }

        ViewCompat.setElevation(viewBinding.selectOriginTooltip, 16f)

        // A ride-request deep link that carries an origin confirms that origin at once, not as a
        // banner selection.
        mapState.applyOnMap {
            when (val deepLink = deepLinkManager.currentDeepLink()) {
                else -> {
                    (deepLink as? DeepLinkDefinition.RideRequest)?.let {
                        if (it.origin != null) {
                            selectOrigin(it.origin!!, false)
                        }
                    }
                }
            }
        }
        observeSafety()
        subscriptionScope.observe(viewLifecycleOwner) { }
    }

    override fun onViewInitialized(view: View) {
        super.onViewInitialized(view)
        // The confirm button slides in with a fade once the view is initialized.
        viewBinding.selectOriginButton.slideUpAndVisible(withFade = true)
    }

    private fun openSearch() {
        // The search screen gets the current map centre and the origin hint text along with the
        // search bar views.
        findNavController().navigateToSearch(
            searchViewBinding.searchScreenMenuButton,
            searchViewBinding.searchBarSearchIcon,
            searchViewBinding.searchTitleText,
            searchViewBinding.searchScreenBoxBackground,
            mapState.currentLocation().toLocation(),
            getString(R.string.search_origin_hint)
        )
    }

    /**
     * The default location is read from the map centre on each call, not once. Navigation happens
     * after homeViewModel.selectOrigin in the same coroutine (a delivery's once its sender is given). The cast of currentState to
     * HomeState throws if the state has any other type.
     */
    private fun selectOrigin(
        location: LatLng = mapState.currentLocation(),
    isFromBanner: Boolean
    ) {
        fragmentScope.launch {
            // usePickupHint is true whenever the pin title is not Empty, including when the hint
            // LiveData holds null; isFromSearch is always false from this method.
            homeViewModel.selectOrigin(
                originLocation = location,
                usePickupHint = hintController.hintLiveData.value !is MapPinView.PinTitleState.Empty,
                isFromSearch = false,
                isNearbyBanner = isFromBanner
            )
            val type = homeViewModel.currentState.appServiceType
            val appServiceType = type
            // A delivery's sender is given first (the sheet opens as the sender's state turns to filling).
            if (appServiceType == AppServiceType.Delivery) {
                senderOrigin = location
                // Its place is the address under the pin, looked up now if it is not yet.
                (placesViewModel.placeData.value as? Success)?.data?.let {
                    peykRequestFlowViewModel.senderAddressChanged(it.shortAddress, location.toLocation())
                } ?: placesViewModel.mapMoved(location)
                // A delivery returns here without navigating; navigation happens in the
                // senderState observer once the sender is Filled.
                return@launch peykRequestFlowViewModel.submitSenderLocationClicked(originArgs.isEdit)
            }
            // Every other service type navigates at once with no origin object, only the location.
            originNavigationHandler.newOriginSelected(
                args = originArgs,
                origin = null,
                location = location,
                appServiceType = appServiceType
            )
        }
    }

    private fun refreshCarMarkers() {
        // A copy is passed because drawCars clears carMarkers before adding its argument, and
        // clearing the list itself would leave nothing to draw.
        drawCars(carMarkers.toList())
    }

    private fun isZoomedInEnough(): Boolean {
        // Zoom 15 is the lowest level that shows car overlays.
        return mapState.currentPosition().zoom >= 15f
    }

    /**
     * Called from outside with the user's location; the my-location button is enabled only while
     * the fragment has a context, and the location always goes to homeViewModel.
     */
    internal fun showMyLocation(pickup: LatLng, flyToOrigin: Boolean) {
        mapState.applyOnMap { setMyLocationButtonEnabled(context ?: return@applyOnMap, true) }

        // When the hint controller does not handle the move itself, flyToOrigin false defers to
        // moveCameraToOrigin, which uses pickup only when no search result or argument origin
        // ranks higher and no earlier positioning happened.
        if (!hintController.moveToMyOrigin()) {
            if (flyToOrigin.not()) {
                pendingOriginLocation = pickup
                moveCameraToOrigin()
            } else {
                fragmentScope.launch {
                    // The pickup goes to a screen point and back, and the camera then moves to the
                    // returned coordinate at zoom 17.
                    val screen = mapState.coordinatesToScreen(pickup)
                    val center = mapState.screenLocationToCoordinates(screen)
                    mapState.applyOnMap {
                        camera.move(CameraUpdateFactory.newLatLngZoom(center.toLatLng(), 17f))
                        hintController.mapMovementUpdated()
                    }
                }
            }
        }
        homeViewModel.userLocationUpdated(pickup)
    }

    /**
     * Acts only on the SelectOrigin or SelectDestination map screens and only while
     * didMoveToOrigin is false; precedence is search result, then argument origin, then pending
     * location, then initialLocation.
     */
    private fun moveCameraToOrigin() {
        mapState.applyOnMap {
            if (!didMoveToOrigin && (mapState.currentState == HomeMapState.HomeMapScreen.SelectOrigin ||
                    mapState.currentState == HomeMapState.HomeMapScreen.SelectDestination)
            ) {
                searchResultLocation?.let { location ->
                    mapReadyState.value = false
                    // The search-result and argument-origin moves wait animateToLocationDelay (300
                    // ms) in a coroutine, while the pending and initial branches move at once and
                    // notify the hint controller.
                    fragmentScope.launch {
                        delay(animateToLocationDelay)
                        camera.move(CameraUpdateFactory.newLatLngZoom(location, 17f))
                    }
                    searchResultLocation = null
                    didMoveToOrigin = true
                } ?: run {
                    originArgs.params?.origin?.toLatLng()?.let { origin ->
                        fragmentScope.launch {
                            delay(animateToLocationDelay)
                            mapState.applyOnMap {
                                camera.move(CameraUpdateFactory.newLatLngZoom(origin, 17f))
                            }
                        }
                        // The flag is set before the delayed move has run.
                        didMoveToOrigin = true
                    } ?: run {
                        if (pendingOriginLocation != null) {
                            homeViewModel.updateOriginCamera(pendingOriginLocation!!)
                            camera.move(CameraUpdateFactory.newLatLngZoom(pendingOriginLocation!!, 17f))
                            hintController.mapMovementUpdated()
                            didMoveToOrigin = true
                            pendingOriginLocation = null
                        } else {
                            // This fallback leaves didMoveToOrigin false, so the next resume
                            // recentres on initialLocation again.
                            homeViewModel.updateOriginCamera(homeViewModel.initialLocation)
                            camera.move(CameraUpdateFactory.newLatLngZoom(homeViewModel.initialLocation, 17f))
                            hintController.mapMovementUpdated()
                        }
                    }
                }
            }
        }
    }

    private fun showPrebookTime(reservation: Prebook.Reservation) {
        // Cancelling first keeps at most one reminder pending; a new reservation within 300 ms
        // replaces the older one.
        viewBinding.selectOriginButton.removeCallbacks(prebookReminderTask)
        val task = Runnable {
            viewBinding.prebookReminderContainer.isVisible = true
            // The banner text is the reserve string filled with the reservation time converted to
            // local time.
            viewBinding.prebookReminderContainer.text = requireContext().getString(R.string.reserve, Timestamp(reservation.time.timeMillis).toLocalTime())
        }
        prebookReminderTask = task
        // The task is posted on the confirm button, and removeCallbacks is called on that same
        // view to cancel it.
        viewBinding.selectOriginButton.postDelayed(task, SHOW_PREBOOK_DELAY)
    }

    fun showLoading() {
        // Only the search box's accessibility description changes while a place loads.
        searchViewBinding.searchScreenBoxBackground.contentDescription = getString(R.string.loading_message)
    }

    internal fun announceOrigin(place: Place) {
        // The short address becomes the search box description and is announced at once.
        searchViewBinding.searchScreenBoxBackground.contentDescription = place.shortAddress
        searchViewBinding.searchScreenBoxBackground.announceForAccessibility(place.shortAddress)
    }

    private fun updateMarkersVisibility() {
        // Iterates a copy of the overlay list and applies the same zoom rule as drawCars.
        originMarkers.toList().forEach {
            it.visible = isZoomedInEnough()
        }
    }

    /**
     * Returns true when fine location is already granted; otherwise it starts a request with code
     * 0 and returns false, and the answer comes later in onRequestPermissionsResult.
     */
    fun checkLocationPermission() =
        when {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED -> {
                true
            }
            else -> {
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    ACCESS_LOCATION_REQUEST_CODE
                )
                false
            }
        }

    companion object {
        /**
         * Both delays are 300 ms; the request code must match the check in
         * onRequestPermissionsResult.
         */
        private const val ACCESS_LOCATION_REQUEST_CODE = 0
        private const val SHOW_PREBOOK_DELAY = 300L
        private const val animateToLocationDelay = 300L
    }

    // Safety
    private fun observeSafety() {
        safetyViewModel.observe(viewLifecycleOwner) { }
        
        // With safety V3 disabled the section stays hidden whatever the status; otherwise a
        // countdown follows the expiry check, idle hides the section, and in-progress shows it
        // with the in-progress fab text.
        safetyViewModel.status.observe(viewLifecycleOwner) { data: SafetyScreenViewModel.SafetyStatus ->
            if (!safetyViewModel.currentState.isSafetyV3Enabled) {
                viewBinding.selectOriginSafetyV3Section.root.gone()
            } else when(data) {
                is SafetyScreenViewModel.SafetyStatus.CountdownStatus -> {
                    val expiredAt = data.expiredAt
                    // For a countdown, the section is shown only when expiredAt is set and its
                    // server-synced diffToNow is positive; a null expiredAt hides it.
                    val isSafetyInactive = expiredAt != null &&
                        syncDeviceTimeWithServer(expiredAt).diffToNow() > 0

                    viewBinding.selectOriginSafetyV3Section.root.setVisible(isSafetyInactive)
                }
                SafetyScreenViewModel.SafetyStatus.IdleStatus -> viewBinding.selectOriginSafetyV3Section.root.gone()
                is SafetyScreenViewModel.SafetyStatus.InProgressStatus -> {
                    viewBinding.selectOriginSafetyV3Section.root.visible()
                    safetyViewBinding.safetyV3SafetyFab.isInProgress(true)
                    safetyViewBinding.safetyV3SafetyFab.setText(getString(SafetyStrings.safety_in_progress))
                }
            }
        }

        // A fab tap logs the event and opens the safety share dialog with "origin" as its
        // argument.
        safetyViewBinding.safetyV3SafetyFab.setOnClickListener {
            log(SafetyEvents.safetyAfterRideSelect)
            val destination = RideNavigationDirections.actionGlobalSafetyWithShareDialog("origin")
            findNavController().navigate(destination)
        }
    }
}
