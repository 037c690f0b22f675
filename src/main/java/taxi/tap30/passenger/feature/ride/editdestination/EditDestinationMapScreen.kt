/*
 * Lets the rider drag the map under a fixed pin to choose a new destination, shows the address
 * looked up for the pin, and hands the chosen place back to the screen that opened it as an
 * EditSearchResult. Every camera move feeds two paths: mapViewModel.mapMoved for the address
 * lookup and pin animation, and cameraFlow for the nearby container. Tapping the search box opens
 * the search screen, and its answer is kept in pendingLocation until the view is rebuilt or the
 * fragment resumes. Confirming either opens the delivery contact dialog and finishes once it
 * answers, or finishes at once.
 */
package taxi.tap30.passenger.feature.ride.editdestination

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics2.log
import passenger.api.AppConfigApi
import app.delivery.contact.EditDestinationMapScreenArgs
import app.delivery.contact.EditDestinationMapViewModel
import app.ride.navigation2.RideNavDirections
import clicks.setSafeOnClickListener
import app.home.mapoverlay.BitmapUtils.createBitmapFromVector
import app.locationmap.LocationDataMapViewModel
import app.map.api.BaseMap
import app.map.api.CameraUpdateFactory
import app.map.overlay.BitmapOverlay
import app.state.Loading
import app.state.Resource
import app.state.Success
import app.util2.getLocationOnScreen as screenLocation
import app.util2.getImperativeUiDp
import com.zalrerex.cartographer.CameraMoveReason
import com.zalrerex.cartographer.CameraPosition
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.MapFragment
import app.nearby.NearbyStickToRoadListener
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import nearby.container.NearbyContainer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import label.RideMapLabelStickiness
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.EditSearchResult
import taxi.tap30.passenger.GetSearchRequest
import taxi.tap30.passenger.GetSearchResponse
import taxi.tap30.passenger.InRidePeykInformationRequest
import taxi.tap30.passenger.InRidePeykInformationResponse
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.DeliveryContact
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.setupPassengerMap
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.entity.toLocation
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.R
import taxi.tap30.passenger.feature.ride.databinding.ScreenEditDestinationsSearchBinding
import taxi.tap30.passenger.feature.ride.editDestinationConfirmEvent

class EditDestinationMapScreen : BaseFragment() {
    /**
     * Set only on the first view creation, from pendingLocation or the start camera in args; the
     * isInitialized check keeps that first value when the view is rebuilt.
     */
    private lateinit var defaultLocation: LatLng
    private val args by navArgs<EditDestinationMapScreenArgs>()
    private val mapViewModel by viewModel<LocationDataMapViewModel>()
    private val stateViewModel by viewModel<EditDestinationMapViewModel>()
    /**
     * Map point under the pin; null until onMapReady runs, so retry falls back to the start camera
     * in args before then.
     */
    private var pinLocation: LatLng? = null
    /**
     * Carries each camera move reason to the pin view, which is attached to it in onViewCreated.
     */
    private val cameraMoveEvents = MutableLiveData<CameraMoveReason>()
    private val appConfig by inject<AppConfigApi>()
    /**
     * Camera positions for the nearby container, which receives this flow when it is injected;
     * emit can suspend, so the emitter calls it inside launch.
     */
    private val cameraFlow = MutableSharedFlow<CameraPosition>()
    private val nearbyContainer by inject<NearbyContainer> {
        parametersOf(this, cameraFlow)
    }

    // Location picked on the search screen, applied to the camera once the map is shown again.
    private var pendingLocation: LatLng? = null
    private val viewBinding by viewBound(ScreenEditDestinationsSearchBinding::bind)
    override val layoutId: Int =
        R.layout.screen_edit_destinations_search
    override val applyTopMargin: Boolean = false

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        if (!::defaultLocation.isInitialized) {
            defaultLocation = pendingLocation ?: args.data.camera
        }
        // Observing the view lifecycle lets the container start and stop with the view rather than
        // with the fragment.
        viewLifecycleOwner.lifecycle.addObserver(nearbyContainer)
        subscribeOnView(mapViewModel) { }
        stateViewModel.updateServiceType()
        // The layout must hold a MapFragment under editDestinationsSearchMap; otherwise this
        // assertion throws.
        val fragment = mapFragment!!
        fragment.setupPassengerMap(
            fragment.requireContext(),
            appConfig.mapStyle,
        )
        // Captured now because the onInitialized callback may run later, after pendingLocation is
        // cleared below.
        val pickedLocation = pendingLocation
        fragment.onInitialized {
            val baseMap = this
            baseMap.camera.run {
                // Both objects are injected per map instance: the stickiness needs this map, and
                // the listener wraps it as a controller for the nearby container.
                val stickiness: RideMapLabelStickiness by inject(
                    parameters = {
                        parametersOf(baseMap)
                    },
                )
                val listener: NearbyStickToRoadListener by inject(
                    parameters = {
                        parametersOf(stickiness)
                    },
                )
                nearbyContainer.addController(listener)
                // Opens at zoom 17 on the location picked on the search screen or, failing that,
                // on defaultLocation.
                move(
                    CameraUpdateFactory.newLatLngZoom(
                        pickedLocation ?: defaultLocation,
                        17.0f,
                    ),
                )
                // The position is read before launching so that the flow gets the camera as it was
                // at this move.
                baseMap.addOnMoveChangedListener {
                    val cModel = baseMap.cameraPosition
                    launch {
                        cameraFlow.emit(cModel)
                    }
                }
            }
        }
        fragment.onReady { onMapReady(this) }
        // Cleared so that onResume, which runs after this, does not move the camera a second time.
        pendingLocation = null

        // Both search entries read the camera target at tap time; they differ only in whether
        // search starts by voice.
        viewBinding.editDestinationSearchBoxAddressText.setSafeOnClickListener {
            mapFragment?.onInitialized {
                val map = this
                navigateToSearch(
                    pinLocation = map.camera.cameraPosition.target.toLocation(),
                    speakerClicked = false,
                )
            }
        }

        viewBinding.editDestinationSearchBoxVoiceIcon.setSafeOnClickListener {
            mapFragment?.onInitialized {
                val map = this
                navigateToSearch(
                    pinLocation = map.camera.cameraPosition.target.toLocation(),
                    speakerClicked = true,
                )
            }
        }

        // Looks up the address for the start location before the map is ready. Retry looks up the
        // current pin once it is known.
        mapViewModel.mapMoved(args.data.camera)

        // Each new value first hides the retry panel; a loaded Place fills the address text, a
        // failure shows retry, and a Loading value puts the confirm button into its loading state.
        mapViewModel.placeData.observe(viewLifecycleOwner) { placeData ->
            hideFailedContainer()

            placeData.onLoad { place -> showAddress(place) }

            placeData.onFailed { _, _ ->
                showFailedContainer {
                    mapViewModel.mapMoved(pinLocation ?: args.data.camera)
                }
            }
            viewBinding.selectSearchButton.showLoading(placeData is Loading)
        }

        args.data.buttonTitle?.let { buttonTitle ->
            viewBinding.selectSearchButton.text = buttonTitle
        }

        viewBinding.selectSearchButton.setOnClickListener {
            onConfirmClicked()
        }

        viewBinding.editDestinationBack.setSafeOnClickListener {
            pressBackOnActivity()
        }

        // The pin view animates from the move reasons posted in onMapReady; the second LiveData is
        // a fresh one that this screen never posts to.
        viewBinding.searchPinImageView.attachTo(
            viewLifecycleOwner, cameraMoveEvents, MutableLiveData(),
        )

        // Tapping the pin confirms exactly like the select button.
        viewBinding.searchPinImageView.setSafeOnClickListener {
            onConfirmClicked()
        }
    }

    override fun onViewInitialized(view: View) {
        super.onViewInitialized(view)
        mapFragment!!.run {
            setupPassengerMap(
                requireContext(),
                appConfig.mapStyle,
            )
        }
    }

    /**
     * The first pin point is projected from the pin tip's screen position, so it matches the tip
     * even if the pin is off center; later moves use the camera target instead.
     */
    private fun onMapReady(map: BaseMap) {
        pinLocation =
            map.projectionHandler.fromScreenLocation(viewBinding.searchPinImageView.pinLocationView.screenLocation())
        mapViewModel.mapMoved(pinLocation!!)
        map.addOnMoveChangedListener {
            pinLocation = map.camera.cameraPosition.target
            mapViewModel.mapMoved(pinLocation!!)
            cameraMoveEvents.value = it
        }
        // Origin and other stops are drawn as fixed markers so that the rider sees the rest of the
        // route while choosing.
        args.data.origin?.let { location ->
            addMarker(location, R.drawable.ic_ride_origin_marker)
        }
        args.data.otherDestinations.forEach { location ->
            addMarker(location, R.drawable.ic_ride_destination_marker)
        }
    }

    /**
     * Rasterizes the vector icon, scales it to a 20 dp square and centers it on the location;
     * nothing is drawn until the map is initialized.
     */
    private fun addMarker(
        location: LatLng,
        iconRes: Int,
    ) {
        mapFragment?.onInitialized {
            val map = this
            map.attach(
                BitmapOverlay(
                    Bitmap.createScaledBitmap(
                        createBitmapFromVector(requireContext(), iconRes),
                        getImperativeUiDp(20),
                        getImperativeUiDp(20),
                        true,
                    ),
                    listOf(location),
                ).apply {
                    anchor = com.zalrerex.cartographer.Anchor.ANCHOR_CENTER
                },
            )
        }
    }

    /**
     * Looked up on every access; null when the child is missing or is not a MapFragment.
     */
    private val mapFragment: MapFragment?
        get() {
            return childFragmentManager.findFragmentById(R.id.editDestinationsSearchMap) as? MapFragment
        }

    fun showAddress(place: Place) {
        viewBinding.editDestinationSearchBoxAddressText.text = place.shortAddress
    }

    fun navigateToSearch(
        pinLocation: Coordinates,
        speakerClicked: Boolean,
    ) {
        findNavController().navigate(
            RideNavDirections.actionRideToSearch(
                cameraLocation = pinLocation,
                searchText = getString(R.string.search_hint_default),
                carpoolOrigin = null,
                initiateByVoice = speakerClicked,
            ),
        )
    }

    fun showFailedContainer(onClick: () -> Unit) {
        viewBinding.apply {
            editDestinationFailedContainer.visibility = View.VISIBLE
            editDestinationRetryButton.setOnClickListener { onClick() }
        }
    }

    fun hideFailedContainer() {
        viewBinding.editDestinationFailedContainer.visibility = View.GONE
    }

    /**
     * For Delivery with a known place, the request's existing contact goes to the dialog for
     * editing; in every other case it finishes with no contact.
     */
    fun onConfirmClicked() {
        val placeData =
            (mapViewModel.placeData.value as Resource<Place>?)?.data
        val appServiceType =
            stateViewModel.currentState.appServiceType
        log(editDestinationConfirmEvent)
        if (placeData != null && appServiceType == AppServiceType.Delivery) {
            navigateToPeykInfo(placeData, args.data.request.deliveryContact)
        } else {
            finishFlow(null)
        }
    }

    /**
     * Does nothing unless the current place is a Success, so a tap during loading or after a
     * failure leaves the screen open. The back stack is popped before the result is set.
     */
    fun finishFlow(contact: DeliveryContact?) {
        launch {
            withContext(coroutineContexts.uiDispatcher()) {
                (mapViewModel.placeData.value as? Success<Place>)?.let {
                    findNavController().popBackStack()
                    setResult(
                        args.data.request,
                        EditSearchResult(it.data, contact),
                    )
                }
            }
        }
    }

    /**
     * A peyk response finishes the flow with the returned contact. A search response with a result
     * stores its location for later, and one without a result falls through to the base handling.
     */
    override fun onResultProvided(
        request: Any,
        result: Any,
    ): Boolean {
        when (request) {
            is InRidePeykInformationRequest -> {
                if (result is InRidePeykInformationResponse) {
                    finishFlow(result.deliveryContact)
                    return true
                }
            }

            is GetSearchRequest -> {
                when (result) {
                    is GetSearchResponse -> {
                        result.result?.let {
                            val location: Coordinates = it.location
                            // Not applied here; onResume or the next onViewCreated moves the
                            // camera to it.
                            pendingLocation = location.toLatLng()
                            return true
                        }
                    }
                }
            }
        }
        return super.onResultProvided(request, result)
    }

    fun navigateToPeykInfo(
        place: Place,
        contact: DeliveryContact?,
    ) {
        findNavController().navigate(
            RideNavDirections.actionInRidePeykInfoDialog(
                place = place,
                deliveryContact = contact,
            ),
        )
    }

    /**
     * If the view was rebuilt, onViewCreated has already used and cleared pendingLocation, so this
     * returns early; otherwise the camera jumps to it at zoom 17.
     */
    override fun onResume() {
        super.onResume()
        val location = pendingLocation ?: return
        mapFragment?.onReady {
            val map = this
            map.camera.move(
                CameraUpdateFactory.newLatLngZoom(
                    location,
                    17f,
                    0f,
                ),
            )
        }
        pendingLocation = null
    }

    /**
     * The map child is removed with commitAllowingStateLoss, which does not throw if the
     * fragment's state has already been saved; the container is made fully transparent first.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding.editDestinationsSearchMap.alpha = 0F
        childFragmentManager.beginTransaction().remove(mapFragment!!)
            .commitAllowingStateLoss()
    }
}
