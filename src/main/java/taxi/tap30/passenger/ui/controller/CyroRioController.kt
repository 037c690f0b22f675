/*
 * Adds the in-ride referral button layout to the parent during construction. A click on the button
 * opens the passenger referral screen and logs an analytics event. The button label follows the
 * referral loaded by the view model. The binding exists from init until the lifecycle owner's
 * ON_DESTROY, when it is cleared. referralText keeps the last label shown.
 */
package taxi.tap30.passenger.ui.controller

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import analytics2.inRidePassengerReferralBottomSheetClickedEvent
import analytics2.log
import app.cyrorio.CyroRioViewModel
import deeplink.FragmentDestination
import app.ui.binding3.CyroRioBinding
import clicks.setSafeOnClickListener
import taxi.tap30.passenger.FragmentActivity
import taxi.tapsi.passengers.R

class CyroRioController(
    private val parent: ViewGroup,
    private val cyroRioViewModel: CyroRioViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val activity: Activity
) {
    private var viewBinding: CyroRioBinding? = null
    /**
     * Non-null accessor for viewBinding. It throws NullPointerException once ON_DESTROY has
     * cleared the binding, so it must not be used after destroy.
     */
    private val binding get() = viewBinding!!

    var referralText: String? = null

    init {
        inflateView(parent)
        // Clearing the binding on destroy keeps the controller from holding the inflated views
        // past the owner's lifecycle.
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                clearViewBinding()
            }
        })
    }

    private fun inflateView(parent: ViewGroup) {
        // attachToRoot is true, so the layout is added to parent and inflate returns parent
        // itself. bind then looks up the button inside the parent.
        val view =
            activity.layoutInflater.inflate(R.layout.controller_free_ride, parent, true)
        bindViewBinding(view)
    }

    private fun clearViewBinding() {
        viewBinding = null
    }

    private fun openReferralBottomSheet() {
        FragmentActivity.showFragment(activity, FragmentDestination.PassengerReferral)
    }

    private fun bindViewBinding(view: View) {

        viewBinding = CyroRioBinding.bind(view)
        referralText?.let {
            binding.inRideCyroRioButton.text = it
        }

        // The click opens the referral screen first and then logs the click event.
        binding.inRideCyroRioButton.setSafeOnClickListener {
            openReferralBottomSheet()
            log(inRidePassengerReferralBottomSheetClickedEvent)
        }

        // The observer is tied to lifecycleOwner. Each referral that reaches onLoad overwrites the
        // button label with its imageText.
        cyroRioViewModel.observe(lifecycleOwner) { state ->
            state.referral.onLoad { referral ->
                showReferralText(referral.imageText)
            }
        }
    }

    private fun showReferralText(text: String) {
        binding.inRideCyroRioButton.text = text
        // The shown text is also stored, so referralText always holds the last label set by the
        // view model.
        referralText = text
    }
}
