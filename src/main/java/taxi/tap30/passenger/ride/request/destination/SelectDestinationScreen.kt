/*
 * A destination-picking screen where the rider moves the map under a fixed pin, taps it, submits,
 * or gets a search result. onViewCreated registers map containers as lifecycle observers,
 * positions the camera from the nav args or a one-time fallback, and registers with
 * RequestRideNavigator. It then wires the pin, the menu and deep links, the preview child fragment
 * and the delayed hint tooltip. Every selection path ends in selectLocation or rideSelected, which
 * hand the chosen point to requestRideNavigator.locationSelected. The latLng, mapZoom and
 * titleFlow fields carry state between these steps and across view recreations of the same
 * fragment instance.
 */
package taxi.tap30.passenger.ride.request.destination

import analytics2.log
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalrerex.cartographer.LatLng
import riderequest.RideRequestConfig
import deeplink.DeepLinkViewModel
import navigation.MenuDestination
import dimens.getImperativeUiDp
import app.resources7.HintViewModel
import hint.selectDestinationPinEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mapbridge.MapBridge
import app.map.api.CameraUpdateFactory
import mapobserver.observeLocationViewModelForDestination
import app.mylocation.MyLocationComponentViewModel
import app.mylocation.MyLocationPresenter
import navargs.GeneralOrderStatus
import navigation.DashboardNavigationDirections
import nearby.container.NearbyContainer
import controller.NearbyController
import taxi.tap30.passenger.ride.request.smart_preview.PreviewMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pickup.PickupLocationViewModel
import app.map.nearby.NearbyPinTitleContainer
import navigation.RouteNavigator
import clicks.setSafeOnClickListener
import evvomex.DestinationBottomSheetViewModel
import app.nearby.NearbyStickToRoadListener
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.framework.utils.base.fragment.DrawerState
import taxi.tap30.core.ui.tooltip.TooltipDirection
import taxi.tap30.passenger.ConfirmDestination
import taxi.tap30.passenger.GetSearchRequest
import taxi.tap30.passenger.GetSearchResponse
import taxi.tap30.passenger.RequestRideNavigationParams
import taxi.tap30.passenger.RequestRideNavigator
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.HomeScreenTarget
import taxi.tap30.passenger.feature.home.R
import app.ui.binding2.ScreenDestinationSelectionBinding
import taxi.tap30.passenger.feature.home.torvevik.TorveVikContainer
import taxi.tap30.passenger.feature.home.map.HomeMapState
import taxi.tap30.passenger.ride.request.map.container.FavoriteMarkerMapContainer
import taxi.tap30.passenger.ride.request.map.container.MapNeighborhoodContainer
import taxi.tap30.passenger.ride.request.map.container.MapPinContainer
import taxi.tap30.passenger.ride.request.map.container.SmoothCarMarkerContainer
import taxi.tap30.passenger.ride.request.smart_preview.EvvoMexScreen
import tutorial.TooltipOptions
import viewvisibility.gone
import viewvisibility.visible

/**
 * Class representing a fragment that its role is to select a destination.
 *
 */
class SelectDestinationScreen : BaseFragment() {

    private val viewBinding: ScreenDestinationSelectionBinding by viewBound { ScreenDestinationSelectionBinding.bind(it) }

    /**
     * Camera target for the next onViewCreated. It comes from the nav args' cameraCenter or from
     * selectLocation, and onViewCreated animates to it once and then resets it to null.
     */
    private var latLng: LatLng? = null

    /**
     * Set by the location-observer callback when there is no target and the check it receives
     * returns true. Once set, later onViewCreated calls no longer register that observer.
     */
    private var waitingForLocation: Boolean = false

    /**
     * Passed to observeLocationViewModelForDestination as localWaitingForLocation, and set to true
     * on the first callback.
     */
    private var locationObserved: Boolean = false

    /**
     * Never reset, so the zoom-13 fallback camera move happens at most once per fragment instance.
     */
    private var fallbackApplied: Boolean = false

    /**
     * Pending hint coroutine, kept so onPause can cancel it before its 500 delay ends.
     */
    private var setupHintsJob: Job? = null

    private val rideRequestConfig: RideRequestConfig by sharedViewModel()
    private val torveVikContainer: TorveVikContainer by inject { parametersOf(this) }
    private val smoothCarMarkerContainer: SmoothCarMarkerContainer by inject { parametersOf(this) }
    private val homeSafetyContainer: HomeSafetyContainer by inject { parametersOf(this) }
    /**
     * Koin resolves these injections lazily on first access, so the declaration order does not
     * matter even though later fields reference mapState and mapPinContainer.
     */
    private val nearbyContainer: NearbyContainer by inject { parametersOf(this, mapState.cameraIdled.asFlow()) }
    private val nearbyController: NearbyController by inject { parametersOf(this) }
    private val mapBridge: MapBridge by inject { parametersOf(mapState, listOf(mapPinContainer.titleLiveData())) }
    private val nearbyStickToRoadListener: NearbyStickToRoadListener by inject { parametersOf(mapBridge) }
    private val mapNeighborhoodContainer: MapNeighborhoodContainer by inject { parametersOf(this) }
    private val favoriteMarkerMapContainer: FavoriteMarkerMapContainer by inject { parametersOf(this) }
    private val mapPinContainer: MapPinContainer by inject { parametersOf(this, pinTitleContainer) }
    private val pinTitleContainer: NearbyPinTitleContainer by inject()
    /**
     * Both lambdas are handed to the presenter: the location callback ignores its arguments. The
     * other opens the turn-GPS-on destination and returns true.
     */
    private val myLocationPresenter by viewModel<MyLocationPresenter> {
        parametersOf(
            myLocationComponentViewModel,
            { _: LatLng, _: Boolean -> },
            {
                findNavController().navigate(DashboardNavigationDirections.actionGlobalTurnGpsOn())
                true
            }
        )
    }

    override var drawerState: DrawerState = DrawerState.Unlocked

    private val requestRideNavigator: RequestRideNavigator by inject()

    private val args: GeneralOrderStatus by navArgs()
    /**
     * Nullable, so every flag check below uses a safe call and treats a null params as neither
     * adding nor editing.
     */
    fun params(): RequestRideNavigationParams? = args.params
    private val deepLinkViewModel: DeepLinkViewModel by inject()

    override val layoutId: Int
        get() = R.layout.screen_destination_selection

    /**
     * Activity-shared map state, so the camera, touch events and current location are the same
     * ones other screens in the host activity see.
     */
    val mapState: HomeMapState by sharedViewModel()
    private val pickupLocationViewModel: PickupLocationViewModel by sharedViewModel()
    private val hintViewModel: HintViewModel by sharedViewModel()
    private val bottomSheetViewModel: DestinationBottomSheetViewModel by sharedViewModel()
    /**
     * Title override for the pin. It is null when unset, becomes the pin hint title after the hint
     * overlay is dismissed, and returns to null on any map touch.
     */
    private val titleFlow = MutableStateFlow<String?>(null)
    private val routeNavigator: RouteNavigator by inject()
    private val myLocationComponentViewModel: MyLocationComponentViewModel by sharedViewModel()

    private fun showEditingDestination() {
        hideMenuRow()
    }

    private fun showAddingDestination() {
        hideMenuRow()
    }

    /**
     * Replaces the menu row with a back button that pops the nav back stack. Both the adding and
     * the editing mode use it.
     */
    private fun hideMenuRow() = with(viewBinding) {
        destinationMenuRow.gone()
        selectDestinationBack.root.visible()
        selectDestinationBack.root.setSafeOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        myLocationPresenter.setUp(
            fragment = null,
            owner = viewLifecycleOwner,
            isEditingMode = rideRequestConfig.isRideRequestRedesign
        )
        // Adding and editing both hide the prebook reminder, and a plain destination selection
        // keeps it.
        if (params()?.isAddingDestination == true) {
            viewBinding.screenPrebookReminder.gone()
        } else if (params()?.isEditingDestination == true) {
            viewBinding.screenPrebookReminder.gone()
        }
        // These observe the fragment lifecycle, not the view lifecycle. Re-adding an observer that
        // is already registered has no effect on a Lifecycle, so recreating the view does not
        // duplicate them.
        lifecycle.addObserver(smoothCarMarkerContainer)
        lifecycle.addObserver(mapNeighborhoodContainer)
        lifecycle.addObserver(homeSafetyContainer)
        lifecycle.addObserver(favoriteMarkerMapContainer)
        lifecycle.addObserver(torveVikContainer)
        lifecycle.addObserver(mapPinContainer)
        // Tied to the view lifecycle, so it stops when the view is destroyed even if the fragment
        // stays on the back stack.
        viewLifecycleOwner.lifecycle.addObserver(nearbyContainer)

        subscribeOnView(bottomSheetViewModel) { }

        mapState.applyOnMap {
            setPadding(0, 0, 0, 0)
        }

        // A camera center in the args wins over any location remembered from an earlier
        // selectLocation.
        params()?.cameraCenter?.toLatLng()?.let {
            latLng = it
        }

        // The navigator callback uses fromTyping false, so fromNearPickup is forced to false
        // instead of being computed from proximity.
        requestRideNavigator.screenCreated(
            currentNavController = findNavController(),
            routeName = RequestRideNavigator.RideEditTarget.Destination,
            navArgs = args.params,
            callback = { selectLocation(it, false) }
        )

        // The callback checks latLng when it runs, not when it is registered. It only marks
        // waiting when no target is pending and the supplied check against mapState returns true.
        if (!waitingForLocation) {
            pickupLocationViewModel.apply {
                observeLocationViewModelForDestination(
                    viewLifecycleOwner = viewLifecycleOwner,
                    localWaitingForLocation = locationObserved,
                ) {
                    locationObserved = true
                    if (null == latLng && it(mapState)) {
                        waitingForLocation = true
                    }
                }
            }
        }

        // A local copy, because latLng is a mutable var and cannot be smart-cast.
        val destination = latLng
        if (destination != null) {
            // Animates at mapZoom, which is 17 by default or the zoom captured by the last
            // selectLocation. Returning to this screen therefore restores the previous view.
            mapState.applyOnMap {
                camera.animate(
                    cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                        latLng = destination,
                        zoom = mapZoom,
                        0f
                    )
                )
            }
        } else if (!fallbackApplied) {
            fallbackApplied = true
            // With no target, the camera keeps its current center and only snaps to zoom 13
            // without animation.
            mapState.applyOnMap {
                camera.move(
                    cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                        latLng = camera.cameraPosition.target,
                        zoom = 13f,
                        0f
                    )
                )
            }
        }

        // Cleared so a later view recreation does not animate again unless a new selection or new
        // args set it.
        latLng = null

        // The pin must be set up before setupHints runs, because the hint tooltip anchors to
        // destinationPin.
        setupDestinationPin()
        setupMenuAndDeepLinks()
        setupEvvoMex()

        // Any touch on the map drops the title override, so the pin falls back to the titles
        // supplied by the containers.
        mapState.mapTouchEvents.observe(viewLifecycleOwner) {
            if (it) {
                clearTitle()
            }
        }

        setupHints()
    }

    fun clearTitle() {
        titleFlow.value = null
    }

    /**
     * The navigator is notified on every resume, not only on creation, with the same fromTyping
     * false callback.
     */
    override fun onResume() {
        super.onResume()
        requestRideNavigator.screenResumed(
            currentNavController = findNavController(),
            routeName = RequestRideNavigator.RideEditTarget.Destination,
            navArgs = args.params
        ) { selectLocation(it, false) }
    }

    /**
     * There are three outcomes here. If the general onboarding was already shown, nothing happens.
     * If the destination onboarding is due, it is marked shown before navigating, so it is not
     * opened again. Otherwise the pin hint is scheduled.
     */
    private fun setupHints() {
        with(viewBinding) {
            if (hintViewModel.shownOnBoardingTutorial())
                return
            if (hintViewModel.shouldShowDestinationOnboardingTutorial()) {
                hintViewModel.shownDestinationOnboardingTutorial()
                findNavController().navigate(R.id.actionDestinationToOnborading)
                return
            }

            // Runs in the fragment's lifecycleScope. After the 500 delay, isAdded is checked
            // because the fragment may have been detached, and onPause cancels the job while it is
            // still delayed.
            setupHintsJob = lifecycleScope.launch {
                ensureActive()
                delay(500)
                if (!isAdded) return@launch
                if (hintViewModel.canShowDestinationFirstHint(HomeScreenTarget.SelectDestinationScreen)) {

                    // If the pin has no valid layout yet, the tooltip waits for the next layout
                    // pass. The listener removes itself so the tooltip is only attempted once.
                    if (!ViewCompat.isLaidOut(destinationPin) || destinationPin.isLayoutRequested) {
                        destinationPin.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                view: View, left: Int, top: Int, right: Int,
                                bottom: Int, oldLeft: Int, oldTop: Int,
                                oldRight: Int, oldBottom: Int
                            ) {
                                view.removeOnLayoutChangeListener(this)
                                // The isShowing guard prevents a second tooltip when both the
                                // layout path and an earlier show could fire.
                                if (!selectDestinationTooltipView.isShowing()) {
                                    selectDestinationTooltipView.show(
                                        targetView = destinationPin,
                                        options = TooltipOptions {
                                            blurColorResourceId =
                                                R.color.circle_tooltip_blur
                                            animateTimer = 500L
                                            focusMargin =
                                                getImperativeUiDp(24)
                                            tutorial {
                                                margin = getImperativeUiDp(24)
                                                titleSize = 20f
                                                text =
                                                    getString(R.string.select_destination_hint_text)
                                                title =
                                                    getString(R.string.select_destination_hint_title)
                                                textGravity = Gravity.CENTER
                                                titleGravity = Gravity.CENTER
                                                textColorResourceId = R.color.white
                                                direction = TooltipDirection.TOP
                                                // The overlay becomes visible as a side effect of
                                                // building the tutorial options, that is, when show
                                                // builds them.
                                                destinationTooltipViewOverlay.visible()
                                            }
                                            // Tapping the tooltip marks the hint as seen, but the
                                            // tooltip is not hidden here. Hiding happens through
                                            // the overlay click below.
                                            onClicked = { _, _ ->
                                                hintViewModel.hintIsSeen(
                                                    HomeScreenTarget.SelectDestinationScreen,
                                                    true
                                                )
                                            }
                                        }
                                    )
                                }
                            }
                        })
                    } else {
                        // The pin is already laid out, so the tooltip is shown immediately with
                        // the same options as the layout-listener path.
                        if (!selectDestinationTooltipView.isShowing()) {
                            selectDestinationTooltipView.show(
                                targetView = destinationPin,
                                options = TooltipOptions {
                                    blurColorResourceId =
                                        R.color.circle_tooltip_blur
                                    animateTimer = 500L
                                    focusMargin = getImperativeUiDp(24)
                                    tutorial {
                                        margin = getImperativeUiDp(24)
                                        titleSize = 20f
                                        text = getString(R.string.select_destination_hint_text)
                                        title =
                                            getString(R.string.select_destination_hint_title)
                                        textGravity = Gravity.CENTER
                                        titleGravity = Gravity.CENTER
                                        textColorResourceId = R.color.white
                                        direction = TooltipDirection.TOP
                                        destinationTooltipViewOverlay.visible()
                                    }
                                    onClicked = { _, _ ->
                                        hintViewModel.hintIsSeen(HomeScreenTarget.SelectDestinationScreen, true)
                                    }
                                }
                            )
                        }
                    }
                } else {
                    // The hint is not allowed, so the overlay is hidden and any title override is
                    // dropped.
                    destinationTooltipViewOverlay.gone()
                    clearTitle()
                }

                // Installed in every branch after the delay. Dismissing the overlay marks the hint
                // seen, hides the tooltip and sets the pin's title override.
                destinationTooltipViewOverlay.setOnClickListener {
                    hintViewModel.hintIsSeen(HomeScreenTarget.SelectDestinationScreen, true)
                    selectDestinationTooltipView.hide()
                    destinationTooltipViewOverlay.gone()
                    titleFlow.value = getString(R.string.pin_select_destination_title)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        setupHintsJob?.cancel()
    }

    private fun setupDestinationPin() {
        with(viewBinding) {
            // The pin follows the container's title and reacts to map movement and touches for as
            // long as the view lifecycle lasts.
            destinationPin.attachTo(
                viewLifecycleOwner,
                mapPinContainer.titleLiveData(),
                mapState.onMapMoved,
                mapState.mapTouchEvents
            )

            // The pin container combines the local title override with the nearby flow from the
            // favorite-marker container.
            mapPinContainer.setTitleFlows(
                title = titleFlow,
                nearbyFlow = favoriteMarkerMapContainer.nearbyFlow()
            )

            // A tap logs the event and selects the map's current location. No fromTyping is
            // passed, so proximity to the user decides fromNearPickup.
            destinationPin.setSafeOnClickListener {
                log(selectDestinationPinEvent)
                selectCurrentLocation()
            }
        }
    }

    private fun setupMenuAndDeepLinks() = with(viewBinding) {
        menuButton.setSafeOnClickListener { openMenu() }
        // Only the Navigation deep-link kind triggers navigation, and every other kind is ignored
        // here.
        deepLinkViewModel.currentDeepLink()?.apply {
            when (this) {
                is DeepLinkDefinition.Navigation -> routeNavigator.navigate(requireActivity(), deepLinkDestination.destination)
                is DeepLinkDefinition.VelbeTix -> Unit
                else -> Unit
            }
        }

        // Editing is checked first, so if both flags are set the editing branch runs. Both
        // branches currently show the same back-button layout.
        if (params()?.isEditingDestination == true) {
            showEditingDestination()
        } else if (params()?.isAddingDestination == true) {
            showAddingDestination()
        }
    }

    /**
     * The preview gets a one-based destination number. Editing index 0 gives 1, and adding while
     * two destinations exist gives 3. Editing requires editDestinationIndex() to be non-null,
     * otherwise the double-bang throws. With neither flag set, the bundle is left untouched.
     */
    private fun setupEvvoMex() {
        val evvoMexScreen = EvvoMexScreen()
        when {
            params()?.isEditingDestination == true -> EvvoMexScreen.updateBundleForEditDestination(
                evvoMexScreen,
                params()!!.editDestinationIndex()!! + 1
            )
            params()?.isAddingDestination == true -> EvvoMexScreen.updateBundleForEditDestination(
                evvoMexScreen,
                params()!!.destinations.size + 1
            )
        }
        // The "EvvoMex" tag must match the lookup in onResultProvided. replace swaps out any
        // preview left from an earlier view.
        childFragmentManager.beginTransaction()
            .replace(R.id.evvoMexNavHost, evvoMexScreen, "EvvoMex")
            .commit()
    }

    /**
     * Uses the map's current location, which is the point under the pin, and leaves fromTyping
     * null.
     */
    private fun selectCurrentLocation() {
        selectLocation(
            location = mapState.currentLocation()
        )
    }

    /**
     * Before forwarding, switches the preview to Destination mode and remembers the location and
     * current zoom for the next view creation. A non-null fromTyping is used as fromNearPickup as
     * is, and a null one triggers the proximity check. When args.params is null, the navigator
     * receives null navArgs.
     */
    private fun selectLocation(location: LatLng, fromTyping: Boolean? = null) {
        bottomSheetViewModel.evvoMexState.value = PreviewMode.Destination
        latLng = location
        mapZoom = mapState.currentPosition().zoom

        requestRideNavigator.locationSelected(
            currentNavController = findNavController(),
            routeName = RequestRideNavigator.RideEditTarget.Destination,
            navArgs = args.params?.copy(
                fromNearPickup = fromTyping ?: pickupLocationViewModel.isSelectedLocationNearUserLocation(
                    location
                )
            ),
            selectedLocation = location
        )
    }

    /**
     * Replaces the origin and forces fromNearPickup to false. Unlike selectLocation, it does not
     * change the preview mode, latLng or mapZoom.
     */
    fun rideSelected(origin: Coordinates, destination: Coordinates) {
        requestRideNavigator.locationSelected(
            currentNavController = findNavController(),
            routeName = RequestRideNavigator.RideEditTarget.Destination,
            navArgs = args.params?.copy(
                origin = origin,
                fromNearPickup = false
            ),
            selectedLocation = destination.toLatLng()
        )
    }

    /**
     * A null location means the rider submitted without picking a point, so the map center is
     * used. An explicit location uses fromTyping false.
     */
    fun submitDestinationPressed(location: LatLng?) {
        if (location == null) {
            selectCurrentLocation()
        } else {
            selectLocation(location, false)
        }
    }

    fun navigateToFavorite() {
        routeNavigator.navigate(requireActivity(), MenuDestination.FavoriteList)
    }

    /**
     * The navigator gets the first chance to handle back, and the base handling only runs when it
     * returns false.
     */
    override fun onBackPressed(): Boolean {
        return if (requestRideNavigator.backPressed(
                navController = findNavController(),
                routeName = RequestRideNavigator.RideEditTarget.Destination,
                navArgs = args.params
            )
        ) true
        else super.onBackPressed()
    }

    /**
     * Default zoom for returning to a target. selectLocation overwrites it with the zoom at
     * selection time.
     */
    private var mapZoom = 17f

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with setUp in onViewCreated, so the presenter is torn down and rebuilt with each
        // view.
        myLocationPresenter.destroy(null)
    }


    /**
     * GetSearchRequest and ConfirmDestination are always reported as handled, even when the search
     * result is missing or of another type. Other requests go to the base class.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean {
        return when (request) {
            GetSearchRequest -> {
                if (result is GetSearchResponse) {
                    // A search result only moves the camera and updates the preview, it does not
                    // call selectLocation. The rider still has to confirm the point. The preview
                    // is found by the "EvvoMex" tag set in setupEvvoMex.
                    result.result?.location?.let { searchLocation ->
                        val evvoMexScreen =
                            childFragmentManager.findFragmentByTag("EvvoMex") as? EvvoMexScreen
                        // This runs inside the let on result.result's location, so result.result
                        // was non-null when the chain was evaluated.
                        evvoMexScreen?.comeFromSearch(result.result!!.title)

                        bottomSheetViewModel.evvoMexState.value =
                            PreviewMode.Destination

                        mapState.applyOnMap {
                            // Animates to the searched point at zoom 17 with a 500 duration
                            // argument, so the pin lands on the search result.
                            camera.animate(
                                CameraUpdateFactory.newLatLngZoom(
                                    latLng = searchLocation.toLatLng(),
                                    zoom = 17f,
                                    0f
                                ), 500
                            )
                        }
                    }
                }
                true
            }
            ConfirmDestination -> {
                // Only the Boolean value true confirms, and any other result is consumed without
                // selecting. The map's current location is used with fromTyping false.
                if (result == true) {
                    selectLocation(mapState.currentLocation(), false)
                }
                true
            }
            else -> {
                super.onResultProvided(request, result)
            }
        }
    }
}
