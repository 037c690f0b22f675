/*
 * Shows a prebooked ride while a driver is searched for: the reserved time, addresses and price
 * range, and a button that opens the cancel sheet. Three observers on the shared
 * PrebookRideViewModel drive it. Prebook info fills the view, the active ride's status picks the
 * next screen, and a successful cancel returns to ride request. Because the cancel sheet uses the
 * same view-model instance, a success it triggers reaches this screen's cancelRideAction observer
 * as well. The progress bar is shown at start and hidden only when prebook info succeeds or fails.
 */
package taxi.tap30.passenger.feature.home.prebook

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.state.Loading
import app.state.Fail
import app.state.ResultSuccess
import app.state.Success
import app.passenger.ride.Navigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.prebook2.PrebookRideViewModel
import app.passenger.ride.originDestinationId
import app.passenger.ride.RideNavigation
import taxi.tap30.passenger.domain.entity.PreBook
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.AbstractRequestRideScreen
import taxi.tap30.passenger.feature.home.R
import app.ui.binding2.PrebookBrateNorBinding
import taxi.tap30.passenger.feature.home.map.HomeMapState
import clicks.setSafeOnClickListener
import app.util2.toLocaleDigits
import app.util2.toLocaleFormat
import app.util2.vibrateByPattern

class PrebookBrateNorScreen : AbstractRequestRideScreen(HomeMapState.HomeMapScreen.PrebookBrateNor) {

    val navigator: Navigator by inject()
    private val rideOpener: RideNavigation by inject()
    override val layoutId: Int
        get() = R.layout.screen_prebook_finding_driver

    override val applyTopMargin: Boolean
        get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelRideButton.setSafeOnClickListener {
            // The shared cancel state is reset before the sheet opens, so the sheet's observer
            // starts from whatever state this reset leaves rather than a previous attempt's
            // result.
            viewModel.clearCancelRideAction()
            findNavController().navigate(R.id.action_prebook_finding_driver_to_prebooked_ride_cancel)
        }
        observeViewModel()
        // The spinner stays until prebook info arrives. Loading shows it again.
        showLoading()
    }

    private fun navigateToRideRequest() {
        // The inflated ride request graph gets the origin destination as its start. Assigning it
        // to the controller replaces the current graph, so this screen's graph is left behind
        // instead of kept on the back stack.
        val rideNavGraph = findNavController().navInflater.inflate(R.navigation.ride_request_nav_graph).apply {
            setStartDestination(originDestinationId())
        }
        findNavController().graph = rideNavGraph
    }

    private fun observeViewModel() {
        viewModel.activePrebookInfoInRide
            .observe(viewLifecycleOwner, Observer { state ->
                when (state) {
                    Loading -> {
                        showLoading()
                    }
                    is Success -> {
                        hideLoading()
                        bindPrebook(state.data)
                    }
                    is Fail -> {
                        hideLoading()
                        state.throwble.message?.let { showError(it) }
                    }
                    else -> Unit
                }
            })
        // Routing happens only when activeRide is Success. DRIVER_NOT_FOUND shows a message and
        // returns to ride request. The three assigned or on-board statuses open the ride screen,
        // FINDING_DRIVER stays put, and any other status returns to ride request.
        subscribe(viewModel) { state ->
            if (state.activeRide is Success<*>) {
                // The cast throws ClassCastException if the payload is not a Ride.
                when ((state.activeRide.data as Ride).status) {
                    RideStatus.DRIVER_NOT_FOUND -> {
                        showError(getString(R.string.driver_not_found))
                        navigateToRideRequest()
                    }
                    RideStatus.DRIVER_ASSIGNED,
                    RideStatus.ON_BOARD,
                    RideStatus.DRIVER_ARRIVED -> {
                        openRide()
                    }
                    RideStatus.FINDING_DRIVER -> {
                        // Handle nothing
                    }
                    else -> {
                        navigateToRideRequest()
                    }
                }

            }
        }
        // A success here can come from the cancel sheet, which shares this view model; only
        // ResultSuccess acts, and loading or error states are left to the sheet.
        viewModel.cancelRideAction.observe(viewLifecycleOwner, Observer { state ->
            if (state is ResultSuccess) {
                navigateToRideRequest()
            }
        })
    }

    /**
     * Only the progress bar changes here, so the content group keeps whatever visibility it
     * already has.
     */
    fun showLoading() {
        binding.loadingProgressBar.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding.loadingProgressBar.visibility = View.GONE
    }

    private fun bindPrebook(prebook: PreBook) {
        // The content group is set visible only here, so the details appear with the first
        // successful prebook info.
        binding.contentGroup.visibility = View.VISIBLE
        binding.rideDateTimeTextView.text =
            prebook.reservedTime.toLocaleFormat(binding.rideDateTimeTextView.context)
        binding.originAddressTextView.text = prebook.origin.shortAddress
        // Only the first destination is shown, and an empty destinations list throws
        // IndexOutOfBoundsException.
        binding.destinationAddressTextView.text = prebook.destinations[0].shortAddress
        // The string resource takes two arguments, filled with the minimum and maximum prices
        // converted to locale digits.
        binding.approximatelyPrice.text = String.format(getString(R.string.prebooking_estimatedprice),
                prebook.estimatedPrice.minPrice.toLocaleDigits(true),
                prebook.estimatedPrice.maxPrice.toLocaleDigits(true))
    }

    private fun openRide() {
        val context = requireContext()
        // The lambda yields [0, 200, 200], because index 0 maps to 0 and indices 1 and 2 map to
        // 200.
        context.vibrateByPattern(LongArray(3) { if (it == 0) 0 else 200 })
        rideOpener.openRide(requireActivity())
    }

    private val viewModel : PrebookRideViewModel by sharedViewModel()

    private val binding : PrebookBrateNorBinding by viewBound(PrebookBrateNorBinding::bind)
}
