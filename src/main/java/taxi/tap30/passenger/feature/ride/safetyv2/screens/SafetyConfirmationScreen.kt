/*
 * Confirms a safety request. The submit button asks the shared view model to request safety, opens
 * the phone dialer with the call-center number, shows a turn-on-GPS dialog when GPS is off, and
 * then goes back. The call-center button only dials and goes back, and the toolbar only goes back.
 */
package taxi.tap30.passenger.feature.ride.safetyv2.screens

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import intents.startActivityIfExists
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.di.AttrRes
import app.di.LayoutRes
import app.safety2.SafetyDetailViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.databinding.ScreenSafetyConfirmationBinding
import taxi.tap30.passenger.search.ui.gps.SafetyTurnOnGpsDialog
import app.extensions.getColorFromTheme

class SafetyConfirmationScreen : BaseFragment() {

    override val layoutId: Int = LayoutRes.screen_safety_confirmation

    /**
     * sharedViewModel ties this instance to the host activity, so other fragments of the same
     * activity share it.
     */
    private val viewModel: SafetyDetailViewModel by sharedViewModel()

    private val viewBinding: ScreenSafetyConfirmationBinding by viewBound(ScreenSafetyConfirmationBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ?. skips tinting when the toolbar has no navigation icon.
        viewBinding.toolbar.navigationIcon?.setTint(requireContext().getColorFromTheme(AttrRes.colorTextSecondary))
        viewBinding.toolbar.setNavigationOnClickListener { onBackClicked(it) }
        viewBinding.safetyConfirmationSubmit.setOnClickListener { onSubmitSafetyClicked(it) }
        viewBinding.callCCButton.setOnClickListener { onCallCenterClicked(it) }
        viewModel.observe(viewLifecycleOwner) { state: SafetyDetailViewModel.SafetyDetailViewState ->
            // Subscribes to the shared view model; this screen does not react to its state.
        }
    }

    private fun onBackClicked(it: View) {
        pressBackOnActivity()
    }

    /**
     * The steps run in a fixed order: the request is sent, the dialer is opened, the GPS dialog is
     * shown if needed, and only then is back pressed.
     */
    private fun onSubmitSafetyClicked(it: View) {
        viewModel.requestSafety()
        dialCallCenter()
        showGpsDialogIfDisabled()
        pressBackOnActivity()
    }

    private fun onCallCenterClicked(it: View) {
        dialCallCenter()
        pressBackOnActivity()
    }

    private fun dialCallCenter() {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call. For
        // example, a number 1234 becomes the URI tel:1234.
        requireContext().startActivityIfExists(
            Intent(
                Intent.ACTION_DIAL, Uri.parse(
                    "tel:${
                        viewModel.callCenterNumber
                    }"
                )
            )
        )
    }

    private fun showGpsDialogIfDisabled() {
        if (viewModel.isGpsEnabled.not()) {
            // The dialog goes on the activity's fragment manager rather than on this fragment's
            // child manager, so it is not tied to the screen being left. When the fragment is
            // detached, activity is null and nothing is shown.
            activity?.supportFragmentManager?.let { fragmentManager: FragmentManager ->
                SafetyTurnOnGpsDialog()
                    .show(fragmentManager, "SafetyTurnOnGps")
            }
        }
    }
}
