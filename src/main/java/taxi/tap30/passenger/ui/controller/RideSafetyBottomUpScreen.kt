/*
 * Shows a bottom-up safety sheet during a ride, with actions for support calls, the QuateVik
 * screen, safety education and SOS. The SOS button is shown only when the loaded SOS data is
 * enabled. Most actions close the sheet afterwards by pressing back on the host activity. Support
 * and SOS read data from the view model's current state at click time instead of keeping it in the
 * fragment.
 */
package taxi.tap30.passenger.ui.controller

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import analytics2.AnalyticsEventFactory
import analytics2.log
import app.bratenor.ui.RideSecondaryActions
import app.state.Success
import clicks.setSafeOnClickListener
import app.ui.binding3.RideSafetyBottomUpBinding
import feature.ride.safety.RideSafetyViewModel
import deeplink.FragmentDestination
import org.koin.androidx.viewmodel.ext.android.viewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.datastore.Profile
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.SosData
import taxi.tapsi.passengers.R

class RideSafetyBottomUpScreen : BaseFragment() {
    override val layoutId = R.layout.controller_ride_safety_bottom_up


    /**
     * Koin's viewModel scopes this to the fragment, so the state lives only as long as this sheet.
     */
    private val viewModel by viewModel<RideSafetyViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is not stored as a field. It is used here for click wiring and then handed
        // to the SOS observer.
        with(RideSafetyBottomUpBinding.bind(view)) {
            viewRidesafetybottomupBackground.setSafeOnClickListener { onBackgroundClicked() }
            buttonRidesafetybottomupSupport.setSafeOnClickListener { callSupport() }
            viewRidesafetybottomupSharerideoverlay.setSafeOnClickListener { onQuateVikClicked() }
            viewRidesafetybottomupEducationoverlay.setSafeOnClickListener { onEducationClicked() }
            buttonRidesafetybottomupSos.setSafeOnClickListener { onSosClicked() }

            observeSosState(this)
        }
    }

    private fun observeSosState(binding: RideSafetyBottomUpBinding) {
        // Only the loaded case changes visibility, so during loading or failure the SOS button
        // keeps its visibility from the layout.
        subscribe(viewModel) { state ->
            state.sosData.onLoad { sosData ->
                binding.buttonRidesafetybottomupSos.isVisible = sosData.enabled
            }
        }
    }

    fun onBackgroundClicked() {
        closeScreen()
    }

    private fun onQuateVikClicked() {
        // Navigation starts before the sheet closes.
        openQuateVikScreen()
        closeScreen()
    }

    private fun onEducationClicked() {
        showSupportFragment()
        closeScreen()
    }

    private fun callSupport() {
        // If the number has not loaded, the click does nothing and the sheet stays open.
        viewModel.currentState.callCenterPhoneNumber.onLoad {
            dialPhoneNumber(it.value)
        }
    }

    private fun onSosClicked() {
        // This expects ride, profile and SOS data all to be Success in the current state, because
        // the casts below depend on it.
        with(viewModel.currentState) {
            sendSos(
                ride = (ride as Success<Ride>).data,
                profile = (profile as Success<Profile>).data,
                sosNumbers = (sosData as Success<SosData>).data.numbers
            )
        }
    }

    private fun openQuateVikScreen() {
        findNavController().navigate(RideSecondaryActions.openQuateVik())
    }

    private fun showSupportFragment() {
        // Uses activity!!, so it requires the fragment to still be attached when the click
        // arrives.
        FragmentActivity.showFragment(activity!!, FragmentDestination.RideSafetyEducation)
    }

    private fun sendSos(
        ride: Ride,
        profile: Profile,
        sosNumbers: List<String>
    ) {
        log(AnalyticsEventFactory.getInRideRideSafetyButtonClickedEvent())
        TODO()
    }

    private fun dialPhoneNumber(number: String) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call; for
        // example, "123" becomes "tel:123".
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
        startActivity(intent)
        closeScreen()
    }

    private fun closeScreen() {
        // Closes through the activity's back handling, not by popping this fragment's nav
        // controller.
        pressBackOnActivity()
    }


}
