/*
 * Shows a bottom sheet that confirms cancelling a prebooked ride while a driver is still being
 * searched for. It gets PrebookRideViewModel through sharedViewModel, so the cancel result and the
 * ride status it reacts to come from the same instance the host screen observes. A tap on the
 * cancel button only starts the request; the cancelRideAction observer then toggles the button
 * spinner and closes the sheet on success. A second observer closes the sheet once the active ride
 * leaves FINDING_DRIVER, since cancelling no longer applies then.
 */
package taxi.tap30.passenger.feature.home.prebook

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.state.ErrorState
import app.state.LoadingState
import app.state.ResultSuccess
import app.state.Success
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.prebook2.PrebookRideViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.R
import taxi.tap30.passenger.feature.home.databinding.ScreenPrebookFindingDriverCancelRideBinding

class PrebookBrateNorCancelScreen :
    BaseBottomSheetDialogFragment(R.layout.screen_prebook_finding_driver_cancel_ride) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners(view)
    }

    private fun setupListeners(view: View) {
        binding.cancelDialogButton.setOnClickListener {
            dismiss()
        }
        binding.cancelRideRequestButton.setOnClickListener {
            // The call returns nothing here; its outcome arrives asynchronously through the
            // cancelRideAction observer below.
            prebookRideViewModel.cancelRideRequest()
        }
        // Loading shows the spinner on the button, an error stops it and shows the message, and
        // success stops it and closes the sheet; any other state is ignored.
        prebookRideViewModel.cancelRideAction.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is LoadingState -> {
                    binding.cancelRideRequestButton.showLoading(true)
                }
                is ErrorState -> {
                    binding.cancelRideRequestButton.showLoading(false)
                    // A throwable with a null message shows no error text, but its stack trace is
                    // still printed.
                    state.throwable.message?.let { showError(it) }
                    state.throwable.printStackTrace()
                }
                is ResultSuccess -> {
                    binding.cancelRideRequestButton.showLoading(false)
                    dismiss()
                }

                else -> Unit
            }
        })
        // Only a Success activeRide is inspected. DRIVER_NOT_FOUND shows a message before closing,
        // and FINDING_DRIVER keeps the sheet open. Every other status closes it.
        prebookRideViewModel.observe(viewLifecycleOwner) {
            if (it.activeRide is Success<*>) {
                // The cast assumes the payload is a Ride; any other type throws
                // ClassCastException.
                when ((it.activeRide.data as Ride).status) {
                    RideStatus.DRIVER_NOT_FOUND -> {
                        showError(getString(R.string.driver_not_found))
                        dismiss()
                    }
                    RideStatus.DRIVER_ASSIGNED,
                    RideStatus.ON_BOARD,
                    RideStatus.DRIVER_ARRIVED -> {
                        dismiss()
                    }
                    RideStatus.FINDING_DRIVER -> {

                    }
                    else -> {
                        dismiss()
                    }
                }
            }
        }
    }

    private val prebookRideViewModel: PrebookRideViewModel by sharedViewModel()

    private val binding by viewBound(ScreenPrebookFindingDriverCancelRideBinding::bind)
}
