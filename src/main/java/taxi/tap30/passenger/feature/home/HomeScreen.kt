/*
 * Hosts the passenger home page: a map fragment below and a nested navigation host that runs the
 * ride request graph. When the view is created, the graph's start page is chosen from the current
 * deep link. A ride request link with both an origin and destinations starts at the ride preview;
 * a prebooked link starts at finding a driver; any other case uses the injected start-destination
 * provider. On every resume, handleDeepLink reads the store again and routes links that need the
 * graph to be set already. Links are marked handled in the store once routed. Ride actions from
 * HomeViewModel's LiveData open other activities through the injected navigators.
 */
package taxi.tap30.passenger.feature.home

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import announcement.AnnouncementViewModel
import passenger.api.AppConfigApi
import com.zalrerex.cartographer.MapFragment
import deeplink.DeepLinkViewModel
import app.favorite3.FavoriteViewModel
import app.home.mapoverlay.MapLabelController
import app.di.ServiceCategoryAdapter
import homeui.topBackgroundGradient
import app.map.api.CameraUpdateFactory
import app.passenger.ride.Navigator2
import app.passenger.ride.BrateNorNavigator
import app.passenger.ride.HomeNavigation
import app.passenger.ride.InboxNavigation
import app.passenger.ride.Navigator
import app.passenger.ride.originDestinationId
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.origin.SelectOriginScreenArgs
import garnorel.TorvaVexScreenArgs
import app.resources7.AppViewModel
import app.resources7.HintViewModel
import app.resources7.OriginSelectViewModel
import app.resources7.RideAction
import app.resources7.SheetEvent
import riderequest.RideRequestConfig
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.OriginScreenParams
import app.ride.navigation2.RideNavigationDirections
import taxi.tap30.passenger.TorvaVexRequestData
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.mapToGateway
import taxi.tap30.passenger.domain.entity.setupPassengerMap
import taxi.tap30.passenger.domain.entity.toLocation
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound
import app.ui.binding2.HomeScreenBinding
import taxi.tap30.passenger.feature.home.map.HomeMapState

class HomeScreen : BaseFragment(), Navigator {

    /**
     * When isRideRequestRedesign is true, ride request deep links are not routed by this fragment
     * and are left current in the store.
     */
    private val rideRequestViewModel: RideRequestConfig by sharedViewModel()

    val homeViewModel: HomeViewModel by sharedViewModel()
    val mapState: HomeMapState by sharedViewModel()
    private val rideRequestState: AppViewModel by sharedViewModel()
    private val eventBus: FavoriteViewModel by sharedViewModel()
    private val deepLinkStore by inject<DeepLinkViewModel>()
    private val mapStyleProvider: AppConfigApi by inject()

    private val brateNorNavigator: BrateNorNavigator by inject()

    private val navigator: InboxNavigation by inject()
    private val rideNavigator: Navigator2 by inject()
    private val rateNavigator: HomeNavigation by inject()

    private val startDestinationProvider: ServiceCategoryAdapter by inject()
    private val homePageViewModel by sharedViewModel<OriginSelectViewModel>()

    /**
     * Because of lazy, the controller is built on first access, in onViewCreated; requireContext
     * and viewLifecycleOwner would throw if it were touched before a view exists.
     */
    private val homeController: MapLabelController by lazy {
        // Created with the controller, the hint view model fetches the hints (services' welcome pages among them).
        headerBanner
        MapLabelController(
            requireContext(),
            viewLifecycleOwner,
            mapState,
            homeViewModel,
            homePageViewModel
        )
    }

    private val headerBanner by sharedViewModel<HintViewModel>()

    private val viewBinding by viewBound(HomeScreenBinding::bind)


    override val applyTopMargin = false

    override val layoutId = R.layout.home_screen
    /**
     * Runs on each resume, after onViewCreated has set the graph, and routes the current deep link
     * inside the nested navigation host.
     */
    private fun handleDeepLink() {
        when (val activeDeepLink = deepLinkStore.currentDeepLink()) {
            is DeepLinkDefinition.RideRequest -> {
                // Returns without marking the link handled, so it stays current in the store.
                if (rideRequestViewModel.isRideRequestRedesign) {
                    return
                }
                // The cast throws if the layout has no NavHostFragment with this id.
                val navHostFragment =
                    childFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment
                val navController = navHostFragment.navController
                // A link with an origin and no destination opens the destination page from that origin, over the
                // origin page, as MainActivity's dispatch does: the preview needs a destination.
                if (activeDeepLink.origin != null && activeDeepLink.destinations.isEmpty()) {
                    val params = DestinationScreenParams(activeDeepLink.origin.toLocation(), emptyList(),
                        waitingTime = activeDeepLink.waitingTime, hasReturn = activeDeepLink.hasReturn)
                    navController.navigate(RideNavigationDirections.actionGlobalNewDestinationSelectionView(null, null, null, params))
                    // Marks the link handled and returns, so the graph is not rebuilt below.
                    return deepLinkStore.deepLinkHandled(activeDeepLink)
                }
                val navInflater = navController.navInflater
                // A fresh graph is inflated here because setupTorvaVexGraph may change its start
                // page before setting it.
                val navGraph = navInflater.inflate(R.navigation.ride_request_nav_graph)
                setupTorvaVexGraph(navGraph, navController, activeDeepLink)
                // Only a deep link with an origin is marked handled here; one without an origin stays
                // current until the origin page it opens shows its destinations and marks it handled.
                if (activeDeepLink.origin != null) {
                    deepLinkStore.deepLinkHandled(activeDeepLink)
                }
            }
            is DeepLinkDefinition.VelbeTix -> {

            }
            DeepLinkDefinition.PrebookedBrateNor -> {

            }
            is DeepLinkDefinition.HomePage -> {
                // The link is marked handled at once; the home page opens later, whenever the
                // observed announcement state reports that its homePage has loaded.
                deepLinkStore.deepLinkHandled(activeDeepLink)
                announcementViewModel.observe(viewLifecycleOwner) {
                    it.homePage.onLoad {
                        navigator.openHomePage(requireActivity())
                    }
                }
            }
            else -> {

            }
        }
    }

    // Without an origin the graph starts at origin selection, otherwise at the ride preview.
    private fun setupTorvaVexGraph(
        navGraph: NavGraph,
        navController: NavController,
        deepLink: DeepLinkDefinition.RideRequest
    ) {
        // For example, a link with no origin and two destinations opens the origin page with those
        // two coordinates, and the back stack is popped up to and including the graph root.
        if (deepLink.origin == null) {
            val destinations = deepLink.destinations.map { Coordinates(it.latitude, it.longitude) }
            val params = OriginScreenParams(null, destinations, 0, false)
            // onCreate set the graph already, and setting an equal graph again keeps its pages and their arguments:
            // the origin page opens anew, alone, with the link's destinations.
            navController.navigate(originDestinationId(), SelectOriginScreenArgs(params = params).toBundle(),
                NavOptions.Builder().setPopUpTo(navController.graph.id, true).build())
            return
        }
        // With an origin, the preview becomes the start page and setGraph replaces the back stack,
        // so the preview is the only page and receives the request data as its start arguments.
        navGraph.setStartDestination(R.id.ride_preview_view)
        // origin is non-null here because the null case returned above.
        val origin = deepLink.origin!!.toLocation()
        val destinations = deepLink.destinations.map { it.toLocation() }
        // serviceKey stays null when the link carries none.
        val serviceKey = deepLink.serviceKey?.let { TorvaVexServiceKey(it) }
        // The gateway comes from the service type in the home state at the time the link is
        // routed.
        val gateway = homeViewModel.currentState.appServiceType.mapToGateway()
        val requestData = TorvaVexRequestData(origin, destinations, serviceKey, 0, false, gateway)
        navController.setGraph(navGraph, TorvaVexScreenArgs(requestData).toBundle())
    }

    private val announcementViewModel by viewModel<AnnouncementViewModel>()

    /**
     * Directions are dropped silently when canRequestRide() is false.
     */
    override fun navigate(navDirections: NavDirections) {
        if (rideRequestState.canRequestRide()) {
            val navHostFragment =
                childFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment
            val navController = navHostFragment.navController
            navController.navigate(navDirections)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These no-op observers use the fragment as lifecycle owner, so they stay subscribed
        // across view recreations until the fragment is destroyed.
        mapState.observe(this) { it: HomeMapState.HomeMapScreen -> }
        homeViewModel.observe(this) { it: HomeViewModel.HomeState -> }
        eventBus.observe(this) { it: FavoriteViewModel.FavoriteViewState -> }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachTo in onViewCreated, so the map state does not keep the destroyed
        // view's map fragment.
        mapState.detach()
    }

    override fun onResume() {
        super.onResume()
        // Runs before the restart check, so a current deep link is routed or marked handled even
        // when the app is then restarted.
        handleDeepLink()
        if (homeViewModel.needsRestart()) rideNavigator.restartApp(requireContext().applicationContext)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emission is destructured into the ride and its type, and both are passed to the
        // BrateNor navigator.
        homeViewModel.navigateToBrateNorLiveData.observe(
            viewLifecycleOwner,
            { (ride, type) ->
                brateNorNavigator.openBrateNor(
                    requireActivity(),
                    ride,
                    type
                )
            })

        homeViewModel.navigateProvider.observe(viewLifecycleOwner, { action ->
            when (action) {
                is RideAction.UntippedRide -> {
                    rideNavigator.openEndRideTipActivity(requireActivity(), action.rideId)
                }

                is RideAction.RateById -> {
                    rateNavigator.openRate(requireActivity(), action.rideId)
                }

                is RideAction.RideNone -> {
                    rideNavigator.openBlockServicePage(requireActivity())
                }

                // A null action opens nothing.
                null -> Unit
            }
        })

        homeViewModel.loadingNavigateProvider.observe(viewLifecycleOwner, { action ->
            when (action) {
                // Only Dismiss opens the core service loading page; every other sheet event is
                // ignored.
                SheetEvent.Dismiss -> rideNavigator.openCoreServiceLoading(requireActivity())
                else -> Unit
            }
        })

        // This first access builds the controller, and its hint view model is created with it.
        homeController.create()

        mapState.applyOnMap { }

        homePageViewModel.observe(viewLifecycleOwner, { })

        viewBinding.requestTopPartBackground.background = topBackgroundGradient(requireContext())
        // Touches on the interceptor view are passed to the map state.
        viewBinding.mapTouchInterceptor.setOnTouchListener { touched ->
            mapState.mapTouchChanged(touched)
        }

        announcementViewModel.observe(viewLifecycleOwner) {
            // The full-page announcement opens only while the map state is in SelectOrigin; in any
            // other state the emission is ignored.
            if (it.shouldShowFullPageAnnouncement && mapState.currentState == HomeMapState.HomeMapScreen.SelectOrigin) {
                navigator.openFullPage(requireActivity())
            }
        }

        rideRequestState.observe(viewLifecycleOwner) { }

        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val navInflater = navController.navInflater
        val navGraph = navInflater.inflate(R.navigation.ride_request_nav_graph)
        // Deep links that need an existing graph are left for handleDeepLink on resume. A link
        // with an origin and no destinations, or one with no origin, gets the default graph here
        // and is routed there.
        when (val activeDeepLink = deepLinkStore.currentDeepLink()) {
            is DeepLinkDefinition.RideRequest -> {
                // All three conditions must hold for the preview to start directly. Under the
                // redesign flag the default graph is used and the link stays current.
                if (
                    activeDeepLink.origin != null
                    && activeDeepLink.destinations.isNotEmpty()
                    && !rideRequestViewModel.isRideRequestRedesign
                ) {
                    setupTorvaVexGraph(navGraph, navController, activeDeepLink)
                    deepLinkStore.deepLinkHandled(activeDeepLink)
                } else {
                    navGraph.setStartDestination(
                        if (deepLinkStore.currentDeepLink() is DeepLinkDefinition.PrebookedBrateNor) {
                            R.id.prebooked_finding_driver_view
                        } else startDestinationProvider.startDestination()
                    )
                    navController.setGraph(
                        navGraph,
                        startDestinationProvider.startDestinationBundle()
                    )
                }
            }
            else -> {
                navGraph.setStartDestination(
                    if (deepLinkStore.currentDeepLink() is DeepLinkDefinition.PrebookedBrateNor) {
                        R.id.prebooked_finding_driver_view
                    } else startDestinationProvider.startDestination()
                )
                navController.setGraph(
                    navGraph,
                    startDestinationProvider.startDestinationBundle()
                )
            }
        }
        // A prebooked finding-driver deep link is marked handled once the graph has started at its screen.
        deepLinkStore.currentDeepLink()
            .let { it as? DeepLinkDefinition.PrebookedBrateNor }?.let {
                // Marked handled only after setGraph, because the start page was chosen by reading
                // this same current link.
                deepLinkStore.deepLinkHandled(it)
            }
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.home_map) as MapFragment

        (mapFragment).run {
            // The map is styled with the style from the app config before it initializes.
            setupPassengerMap(requireContext(), mapStyleProvider.mapStyle)
            onInitialized {
                // Once the map is ready, the map state is told so and the camera moves to the home
                // view model's initial location at zoom 15.
                mapState.setMapStatus(true)
                camera.move(CameraUpdateFactory.newLatLngZoom(homeViewModel.initialLocation, 15f, 0f))
            }
        }

        // From here the map state drives this map fragment until onDestroyView detaches it.
        mapState.attachTo(mapFragment, viewLifecycleOwner)

        // Each config emission waits for map initialization and then applies the traffic setting,
        // so a config that arrives early is not lost.
        mapState.mapConfig.observe(viewLifecycleOwner, { mapConfig ->
            mapFragment.onInitialized {
                setTrafficEnabled(mapConfig.isTrafficEnabled)
            }
        })
    }


}
