/*
 * A screen for editing the stops of a ride preview before it is re-requested. It shows a list of
 * the origin and destinations next to a map, and both are built from the ride held in the shared
 * TorvaVexViewModel. onViewCreated expects that ride to be loaded. It creates the map handler,
 * fills the list adapter, sets up map colouring, and re-pads the map whenever the list changes
 * size. Tapping a list row or a map marker records the page in OriginSelectViewModel and then
 * navigates to an origin or destination picker. Approve pops back past ride_preview_view and
 * reopens the ride view with the adapter's edited stops.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.feature.FeatureFlags
import app.ride.navigation2.RideNavigationDirections
import app.map.api.BaseMap
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.state.Success
import riderequest.RideRequestConfig
import garnorel.RideNavDirections
import garnorel.TorvaVex
import torvavex.TorvaVexViewModel
import app.passenger.ride.RideScreenState
import app.garrevel.TorvaVexNavigation
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.OriginScreenParams
import taxi.tap30.passenger.RequestRideNavigator
import taxi.tap30.passenger.TorvaVexRequestData
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.mapToGateway
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.HomeViewModel.HomePage
import app.resources7.OriginSelectViewModel
import taxi.tap30.passenger.feature.home.R
import app.ui.binding2.TorvaVexEditDestinationsBinding
import taxi.tap30.passenger.feature.home.map.HomeMapState
import app.garnorel.PlaceItem
import taxi.tap30.passenger.feature.home.newridepreview.adapter.RidePreviewEditDestinationsAdapter
import taxi.tap30.passenger.feature.home.torvavex.main.map.TorvaVexMapHandler
import extensions.dp
import app.extensions.getColorFromTheme

internal class TorvaVexEditDestinationScreen : BaseFragment() {
    /**
     * Shared with the host activity, so padding and zoom requests act on the same map instance the
     * home screen uses.
     */
    val mapState: HomeMapState by sharedViewModel()
    private val viewBinding by viewBound(TorvaVexEditDestinationsBinding::bind)
    /**
     * Receives the current ride step on every resume.
     */
    private val rideStepHandler by inject<TorvaVexNavigation>()
    private val passengerAppConfig: RequestRideNavigator by inject()
    private val screenViewModel by sharedViewModel<RideRequestConfig>()
    private val torvaVexViewModel by sharedViewModel<TorvaVexViewModel>()
    private val pageNavigator by sharedViewModel<OriginSelectViewModel>()

    override val layoutId: Int
        get() = R.layout.screen_ride_preview_edit_destination

    /**
     * Pairs the theme's colorSecondary with the selected service's colour, in that order, and
     * passes true to the handler. Color.parseColor throws IllegalArgumentException if the service
     * colour string cannot be parsed.
     */
    private fun updateSelectedServiceColor(
        cardData: TorvaVexViewModel.SelectedServiceCardData,
        handler: TorvaVexMapHandler,
    ) = handler.update(
        requireContext().getColorFromTheme(R.attr.colorSecondary) to Color.parseColor(cardData.serviceConfig.color),
        true,
    )

    private fun updateColorFromService(handler: TorvaVexMapHandler) {
        // If no service card data has been published yet, nothing is recoloured.
        torvaVexViewModel.selectedServiceCardData().value?.let {
            updateSelectedServiceColor(it, handler)
        }
    }

    private fun postMapPaddingUpdate(handler: TorvaVexMapHandler) {
        // Posting defers the padding work until after the current layout pass, so the top area's
        // height is measured. If the view is already gone, view is null and nothing is posted.
        view?.post {
            applyMapPadding(handler)
        }
    }

    private fun applyMapPadding(handler: TorvaVexMapHandler) {
        mapState.applyOnMap {
            // The map callback can run after the view is destroyed. Returning early avoids
            // touching the binding or requireView on a dead view.
            if (this@TorvaVexEditDestinationScreen.view == null) {
                return@applyOnMap
            }
            // Bottom padding is fixed at 48dp. Top padding is the measured top area plus 32dp, and
            // setPadding adds another 16dp. For a top area of 100px that is 100px + 48dp at the
            // top, with 20dp on each side.
            val bottomPadding = 48.dp
            val topPadding = viewBinding.editDestinationTopArea.height + 32.dp
            setPadding(20.dp, topPadding + 16.dp, 20.dp, maxOf(bottomPadding, 0))
            // Zoom is refreshed shortly after the new padding has been applied
            requireView().postDelayed({
                mapState.applyOnMap(ZoomUpdate(handler, this@TorvaVexEditDestinationScreen))
            }, 50L)
        }
    }

    private fun observeViewSizeChanges(view: View, handler: TorvaVexMapHandler) {
        // The listener is tied to viewLifecycleOwner, so size changes stop triggering padding
        // updates once the view is destroyed.
        view.onViewSizeChangedListener(viewLifecycleOwner) {
            postMapPaddingUpdate(handler)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from a picker screen, so the ride step is set
        // back to booking each time.
        rideStepHandler.setCurrentStep(RideScreenState.RideBookingState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires the ride to be loaded with data; either !! throws if it is not. This snapshot
        // is taken once and later supplies the approve action's waiting time and return flag.
        val torvaVex = torvaVexViewModel.torvaVex.value!!.data!!.torvaVexData.torvaVex
        val appServiceType = torvaVexViewModel.currentState.appServiceType
        viewBinding.torvaVexEditDestinationsBackButton.setOnClickListener { onBackButtonClicked(it) }
        // Lazy, so the handler is first built when setOnLocationClickListener is called below,
        // before the adapter is attached.
        val handler by lazy {
            TorvaVexMapHandler(
                requireContext(),
                viewLifecycleOwner,
                mapState,
            ) {
                // The supplier runs whenever the handler asks for locations. Until the list
                // adapter is attached, it uses the view model's current params. After that, it
                // uses the adapter's origin and destinations, so the map shows edits that have not
                // been approved yet.
                val params = torvaVexViewModel.currentParams()!!
                val adapter = viewBinding.torvaVexEditDestinationsList.adapter as? RidePreviewEditDestinationsAdapter
                val location = if (adapter == null) {
                    createLocationPairs(
                        requireContext(),
                        params.origin,
                        params.destinations,
                        null,
                        null,
                        torvaVexViewModel.torvaVex.value is Success,
                        appServiceType,
                    )
                } else {
                    createLocationPairs(
                        requireContext(),
                        adapter.origin,
                        adapter.destinations,
                        null,
                        null,
                        torvaVexViewModel.torvaVex.value is Success,
                        appServiceType,
                    )
                }
                location
            }
        }
        // A marker at the origin's coordinates opens the origin editor. Any other marker opens the
        // first destination with exactly equal coordinates. If no destination matches, the tap
        // does nothing.
        handler.setOnLocationClickListener { location ->
            if (location.latlng != torvaVexViewModel.currentParams()!!.origin.toLatLng()) {
                torvaVexViewModel.currentParams()!!.destinations.firstOrNull { it.toLatLng() == location.latlng }
                    ?.let { openEditDestination(it) }
            } else {
                openEditOrigin()
            }
        }
        // The four callbacks are positional: add a destination, a destination changed, edit a
        // destination, edit the origin.
        val adapter = RidePreviewEditDestinationsAdapter(
            { openAddDestination() },
            { onDestinationChanged(it, handler) },
            { openEditDestination(it.location) },
            { openEditOrigin() },
        )
        viewBinding.torvaVexEditDestinationsList.adapter = adapter
        // The selected service's destinationsLimit is passed with the list, and
        // currentSelectedService must be non-null. The list always starts with one Origin item,
        // followed by one Destination item per stop, in the ride's order.
        adapter.submitList(torvaVexViewModel.currentSelectedService!!.torvaVexServiceConfig.destinationsLimit, buildList {
            add(PlaceItem.Origin(torvaVex.origin))
            addAll(torvaVex.destinations.map { PlaceItem.Destination(it) })
        })

        // The handler is initialized before size changes are observed, so the first padding update
        // finds a ready handler.
        initializeMapHandler(handler)

        observeListSizeChanges(handler)

        viewBinding.torvaVexEditDestinationsApproveLayout.setOnClickListener { view ->
            onApproveClicked(adapter, torvaVex, view)
        }
    }

    /**
     * Stops come from the adapter, so list edits are kept. Waiting time and return come from the
     * snapshot taken in onViewCreated.
     */
    fun onApproveClicked(
        editDestinationsAdapter: RidePreviewEditDestinationsAdapter,
        torvaVex: TorvaVex,
        view: View,
    ) = findNavController().run {
        // The pop is inclusive, removing ride_preview_view and everything above it before the ride
        // view is pushed again.
        popBackStack(R.id.ride_preview_view, true)
        navigate(
            RideNavigationDirections.actionToTorvaVexView(
                TorvaVexRequestData(
                    editDestinationsAdapter.origin,
                    editDestinationsAdapter.destinations,
                    null,
                    torvaVex.waitingTime,
                    torvaVex.hasReturn,
                    torvaVexViewModel.currentState.appServiceType.mapToGateway(),
                ),
            ),
        )
    }

    /**
     * Does nothing when the ride or its data is null. The new screen is seeded from the view
     * model's stored ride, not from the adapter.
     */
    fun openAddDestination() {
        if (torvaVexViewModel.torvaVex.value != null && torvaVexViewModel.torvaVex.value?.data != null) {
            val currentTorvaVex = torvaVexViewModel.torvaVex.value!!.data!!.torvaVexData.torvaVex
            DestinationScreenParams(
                origin = currentTorvaVex.origin.location,
                destinations = currentTorvaVex.destinations.map {
                    // Each destination is reduced to bare latitude and longitude coordinates.
                    Coordinates(it.location.latitude, it.location.longitude)
                },
                selectedCoordinates = null,
                waitingTime = currentTorvaVex.waitingTime,
                hasReturn = currentTorvaVex.hasReturn,
            ).let { args ->
                pageNavigator.onPageChanged(
                    selectedPage = HomePage.AddDestination,
                    destination = args,
                )
                findNavController().popBackStack(R.id.ride_preview_view, true)
                findNavController().navigate(
                    if (FeatureFlags.newOrigin.enabled) {
                        RideNavDirections.actionGlobalNewDestinationSelectionView(null, null, null, args)
                    } else {
                        RideNavDirections.actionGlobalDestinationSelectionView(null, null, null, args)
                    },
                )
            }
        }
    }

    /**
     * The place argument is not read. Every row is redrawn, and then the map colours are reapplied
     * from the current service card.
     */
    fun onDestinationChanged(
        place: Place,
        handler: TorvaVexMapHandler,
    ) {
        (viewBinding.torvaVexEditDestinationsList.adapter as RidePreviewEditDestinationsAdapter).notifyDataSetChanged()
        updateColorFromService(handler)
    }

    fun openEditDestination(coordinates: Coordinates) {
        // The page is recorded as EditDestination, with origin params built from the stored ride,
        // before navigating.
        pageNavigator.onPageChanged(
            selectedPage = HomePage.EditDestination,
            originParams = OriginScreenParams(
                origin = torvaVexViewModel.torvaVex.value!!.data!!.torvaVexData.torvaVex.origin.location,
                destinations = torvaVexViewModel.torvaVex.value!!.data!!.torvaVexData.torvaVex.destinations.map {
                    Coordinates(it.location.latitude, it.location.longitude)
                },
                waitingTime = torvaVexViewModel.torvaVex.value!!.data!!.torvaVexData.torvaVex.waitingTime,
                hasReturn = torvaVexViewModel.torvaVex.value!!.data!!.torvaVexData.torvaVex.hasReturn,
            ),
        )
        val currentTorvaVex = torvaVexViewModel.torvaVex.value!!.data!!.torvaVexData.torvaVex

        // selectedCoordinates carries the tapped stop, so the picker knows which destination is
        // being replaced.
        DestinationScreenParams(
            origin = currentTorvaVex.origin.location,
            destinations = currentTorvaVex.destinations.map {
                Coordinates(it.location.latitude, it.location.longitude)
            },
            selectedCoordinates = coordinates,
            waitingTime = currentTorvaVex.waitingTime,
            hasReturn = currentTorvaVex.hasReturn,
        ).let { args ->
            findNavController().popBackStack()
            with(findNavController()) {
                navigate(
                    if (FeatureFlags.newOrigin.enabled) {
                        RideNavDirections.actionGlobalNewDestinationSelectionView(null, null, null, args)
                    } else {
                        RideNavDirections.actionGlobalDestinationSelectionView(null, null, null, args)
                    },
                )
            }
        }
    }

    fun openEditOrigin() {
        // The stack is popped before the origin params are built and recorded, so the picker opens
        // with ride_preview_view gone.
        findNavController().popBackStack(R.id.ride_preview_view, true)
        OriginScreenParams(
            origin = torvaVexViewModel.torvaVex.value!!.data!!.torvaVexData.torvaVex.origin.location,
            destinations = torvaVexViewModel.torvaVex.value!!.data!!.torvaVexData.torvaVex.destinations.map {
                Coordinates(it.location.latitude, it.location.longitude)
            },
            waitingTime = torvaVexViewModel.torvaVex.value!!.data!!.torvaVexData.torvaVex.waitingTime,
            hasReturn = torvaVexViewModel.torvaVex.value!!.data!!.torvaVexData.torvaVex.hasReturn,
        ).let { originScreenParams ->
            pageNavigator.onPageChanged(selectedPage = HomePage.EditOrigin, originParams = originScreenParams)
            findNavController().navigate(
                if (FeatureFlags.newOrigin.enabled) {
                    // Both origin pickers get the same two false flags and params. The feature
                    // flag decides which one opens.
                    RideNavDirections.actionGlobalNewOriginSelectionView(false, false, originScreenParams)
                } else {
                    RideNavDirections.actionGlobalOriginSelectionView(false, false, originScreenParams)
                },
            )
        }
    }

    fun onBackButtonClicked(view: View) {
        // Back is delegated to the activity, so any back handling it has also applies here.
        activity?.onBackPressed()
    }

    fun initializeMapHandler(handler: TorvaVexMapHandler) {
        // initialize runs before the colour observer is attached.
        handler.initialize()
        // Every emission of service card data recolours the map, for as long as the view lifecycle
        // is active.
        torvaVexViewModel.selectedServiceCardData().observe(viewLifecycleOwner) { cardData ->
            updateSelectedServiceColor(cardData as TorvaVexViewModel.SelectedServiceCardData, handler)
        }
    }

    fun observeListSizeChanges(handler: TorvaVexMapHandler) {
        observeViewSizeChanges(viewBinding.torvaVexEditDestinationsList, handler)
    }

    /**
     * A map callback that recomputes zoom against this screen's view. It does nothing if the
     * view is gone when it runs.
     */
    private class ZoomUpdate(
        private val handler: TorvaVexMapHandler,
        private val screen: TorvaVexEditDestinationScreen,
    ) : (BaseMap) -> Unit {
        override fun invoke(map: BaseMap) {
            // Checking the screen's view at run time keeps updateZoom from receiving a detached
            // view.
            screen.view?.let { handler.updateZoom(it) }
        }
    }
}
