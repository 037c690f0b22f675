/*
 * Shows a fixed bottom sheet that previews a ride built from the navigation arguments, with the
 * map camera on the origin and map touch turned off. The request button calls
 * RideRequestViewModel. The state it reports turns the button's loading view on or off, shows the
 * failure message in a toast, or on success logs the confirmation and passes the result to
 * BrateNorNavigator. Back, from the system or the screen's own button, is refused while the state
 * is Loading. Otherwise it logs the cancellation, turns map touch back on and pops this screen.
 */
package taxi.tap30.passenger.ride.request.smart_preview

import android.os.Bundle
import android.view.View
import android.widget.Toast
import analytics2.log
import app.map.api.CameraAnimationCallback
import app.map.api.CameraUpdateFactory
import app.passenger.ride.BrateNorNavigator
import app.pririmex.toEvvoMex
import app.state.Loading
import app.state.Fail
import app.state.Success
import app.ui.binding2.DirectRideRequestBinding
import app.util2.getImperativeUiDp
import app.util2.toLocaleDigits
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalrerex.cartographer.LatLng
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import evvomex.DirectRideRequestScreenArgs
import evvomex.RideHolder
import evvomex.RideRequestViewModel
import evvomex.EvvoMex
import evvomex.rideRequestOneClickCancel
import evvomex.rideRequestOneClickConfirm
import evvomex.setColoredText
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.map.HomeMapState
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.resources7.DrawableResources
import app.resources7.LayoutIds
import app.resources7.StringResources
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

class DirectRideRequestScreen : BaseFragment() {
    private val rideRequestVm: DirectRideRequestScreenArgs by navArgs()
    private val viewBinding: DirectRideRequestBinding by viewBound(DirectRideRequestBinding::bind)
    /**
     * Created on first use. The Koin parameter is the localised missing-ride-info error text.
     */
    private val requestViewModel: RideRequestViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel(
            parameters = {
                parametersOf(
                    getString(StringResources.missing_ride_info_error)
                )
            }
        )
    }
    private val brateNorNavigator: BrateNorNavigator by inject()
    private val rideRequestTracker: RideHolder by inject()
    /**
     * Converted once from the navigation arguments, then reused for the preview and the request.
     */
    private val evvoMex by lazy {
        rideRequestVm.rideInformation.toEvvoMex()
    }

    /**
     * Scoped to the host activity, so map changes made here outlast this screen unless back undoes
     * them.
     */
    private val mapViewModel: HomeMapState by sharedViewModel()


    override val layoutId: Int = LayoutIds.layout_direct_ride_request_bottomsheet


    override fun onBackPressed(): Boolean {
        // Loading is what shows the button's loading state. Returning true consumes back so the
        // screen stays while it lasts.
        if (requestViewModel.currentState == Loading) {
            return true
        } else {
            log(rideRequestOneClickCancel)
            // Undoes the setMapTouchEnabled(false) call in focusOriginOnMap.
            mapViewModel.applyOnMap { setMapTouchEnabled(true) }
            return findNavController().popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet()
        bindPreview(evvoMex)

        // Observed with the view lifecycle, so updates stop with the view. States other than the
        // three below are ignored.
        requestViewModel.observe(viewLifecycleOwner) {
            when (it) {
                is Loading -> {
                    // Show loading progress
                    viewBinding.directRideRequest.directRideRequestButton.showLoading(true)
                }

                is Fail -> {
                    // Fail and Success both end the loading shown for Loading.
                    viewBinding.directRideRequest.directRideRequestButton.showLoading(false)
                    // The screen stays open after a failure, so the button can be pressed again.
                    Toast.makeText(requireContext(), it.throwble.message, Toast.LENGTH_SHORT)
                        .show()
                }

                is Success -> {
                    viewBinding.directRideRequest.directRideRequestButton.showLoading(false)

                    // Loading is cleared and the confirmation logged before the next screen opens
                    // with the result data.
                    log(rideRequestOneClickConfirm)

                    brateNorNavigator.openBrateNor(
                        requireActivity(),
                        it.data
                    )
                }

                else -> {}
            }
        }
    }

    private fun bindPreview(evvoMex: EvvoMex) {
        // Uses shortAddress when the origin has no title.
        setColoredText(viewBinding.directRideRequest.directRideRequestPreviewOrigin, getString(StringResources.drr_from_title),evvoMex.origin.title ?: evvoMex.origin.shortAddress)

        // The pin hint appears only for a non-empty mapTitle. Otherwise it is hidden, so no
        // earlier hint stays on screen.
        if (!evvoMex.origin.mapTitle.isNullOrEmpty()) {
            viewBinding.directRideRequestPin.showHint(
                evvoMex.origin.mapTitle,
                DrawableResources.ic_origin_suggestion_mine_tooltip
            )
        } else {
            viewBinding.directRideRequestPin.hideHint()
        }

        setColoredText(viewBinding.directRideRequest.directRideRequestPreviewDestination, getString(StringResources.drr_to_title),evvoMex.destination.shortAddress)
        // A null price or passengerShare leaves the field with null text.
        viewBinding.directRideRequest.directRideRequestPreviewPrice.text =
            evvoMex.price?.passengerShare?.toLocaleDigits(true)
        // The outcome arrives through the observer in onViewCreated, not from this call.
        viewBinding.directRideRequest.directRideRequestButton.setOnClickListener {
            requestViewModel.directRideRequested(
                evvoMex
            )
        }
        // Goes through onBackPressed, so the Loading guard covers this button too.
        viewBinding.directRideRequestBack.setOnClickListener {
            onBackPressed()
        }
        focusOriginOnMap()
    }

    private fun setupBottomSheet() {
        val behavior =
            BottomSheetBehavior.from(viewBinding.directRideRequestBottomSheetContainerLayout)

        behavior.peekHeight = getImperativeUiDp(284)
        // The sheet starts expanded, and with dragging off the user cannot collapse or hide it.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isDraggable = false
    }


    private fun focusOriginOnMap() {
        mapViewModel.applyOnMap {
            // Touch stays off until back is handled, so the user cannot pan away from the origin
            // during the preview.
            setMapTouchEnabled(false)
            // Animates over 600 ms to zoom 18 on the origin, read from the navigation arguments.
            camera.animate(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        rideRequestVm.rideInformation.origin.location.lat,
                        rideRequestVm.rideInformation.origin.location.lng
                    ),
                    18f
                ),
                600,
                object : CameraAnimationCallback {
                    override fun onCancel() {

                    }

                    override fun onFinish() {

                    }
                }
            )
        }
    }
}
