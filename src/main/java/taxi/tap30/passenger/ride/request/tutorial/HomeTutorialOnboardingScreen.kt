/*
 * Full-page onboarding tutorial that plays an animated GIF and reveals its close button only after
 * a delayed slide-up animation. Pressing the button records acceptance in the shared HintViewModel
 * and then pops this screen off the navigation back stack.
 */
package taxi.tap30.passenger.ride.request.tutorial

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import app.ui.binding2.OnboardingTutorialBinding
import app.resources7.DrawableResources
import app.resources7.HintViewModel
import app.resources7.LayoutIds
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import clicks.setSafeOnClickListener
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import app.util2.slideUpAndVisible
import app.ui.input.invisible

class HomeTutorialOnboardingScreen : BaseFragment() {

    override val layoutId: Int = LayoutIds.onboarding_tutorial

    /**
     * Shared with the host activity, so the acceptance recorded here reaches other screens that
     * use the same view model.
     */
    private val viewModel by sharedViewModel<HintViewModel>()

    private val viewBinding by viewBound { OnboardingTutorialBinding.bind(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Glide.with(requireContext())
            .asGif()
            .load(DrawableResources.fullpage)
            .into(viewBinding.onboardingTutorialImage)
        viewBinding.onboardingTutorialButton.setSafeOnClickListener { dismiss() }
        // Hidden first so that slideUpAndVisible starts its reveal from an invisible state.
        viewBinding.onboardingTutorialButton.invisible()
        viewBinding.onboardingTutorialButton.slideUpAndVisible(600L, true, 3000L)
    }

    fun dismiss() {
        viewModel.acceptedOnboardingTutorial()
        findNavController().popBackStack()
    }
}
