/*
 * Intro screen shown for a loyalty signup error, filling its title and description from the
 * payload passed in the navigation arguments. The close icon and the back key both finish the host
 * activity instead of returning to earlier screens. The main button continues to the signup
 * destination.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import databinding.ScreenIntroLoyaltyBinding
import loyalty.LayoutRes
import app.loyalty.nav.LoyaltyIntroViewModel
import app.loyalty.nav.LoyaltyNavDirections
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import clicks.setSafeOnClickListener

/** Intro screen of loyalty signup. */
class LoyaltyIntroScreen : BaseFragment() {
    private val introViewModel by navArgs<LoyaltyIntroViewModel>()

    private val viewBinding by viewBound(ScreenIntroLoyaltyBinding::bind)

    /**
     * Read from the navigation arguments on first access; both text fields below depend on it.
     */
    private val signupErrorPayload by lazy {
        introViewModel.signupErrorPayload
    }

    override val layoutId: Int
        get() = LayoutRes.screen_intro_loyalty

    override val applyTopMargin: Boolean
        get() = false

    override fun onBackPressed(): Boolean {
        // Back closes the whole activity, so the user does not return to the loading screen, which
        // would fetch and navigate again; super's result is still returned.
        activity?.finish()
        return super.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            loyaltyIntroTextView.text = signupErrorPayload.description
            loyaltyIntroTitleTextView.text = signupErrorPayload.title
            loyaltyIntroCloseImageView.setSafeOnClickListener {
                activity?.finish()
            }
            // Signup is pushed on top of this screen rather than replacing it.
            loyaltyIntroButton.setSafeOnClickListener {
                findNavController().navigate(
                    LoyaltyNavDirections.actionOpenLoyaltySignUp()
                )
            }
        }
    }
}
