/*
 * Fills a bottom sheet with the surge pricing title and description from the navigation arguments
 * and wires its two buttons. "Got it" dismisses the sheet by popping the navigation back stack.
 * "More info" passes the surge info link to openUrl together with the fragment's context.
 */
package taxi.tap30.passenger.feature.home.newridepreview.surge.view

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.credit2.openUrl
import app.ui.binding2.ScreenSurgeDescriptionBinding
import navargs.SurgeDescriptionArgs
import app.resources7.LayoutIds
import resources.StyleIds
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound

class SurgeDescriptionScreen : BaseBottomSheetDialogFragment(
    layoutResId = LayoutIds.screen_surge_description,
    themeResId = StyleIds.BottomSheetDialogRoundedTap30,
) {

    private val args by navArgs<SurgeDescriptionArgs>()
    private val viewBinding by viewBound(ScreenSurgeDescriptionBinding::bind)
    private val binding: ScreenSurgeDescriptionBinding get() = viewBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.surgeDescriptionTextView.text = args.surgePricingInfo.description
        binding.surgeTitleTextViewa.text = args.surgePricingInfo.title
        binding.surgeGotItButton.setOnClickListener(::onGotItClicked)
        binding.surgeMoreInfoButton.setOnClickListener(::onMoreInfoClicked)
    }

    private fun onGotItClicked(view: View) {
        findNavController().popBackStack()
    }

    private fun onMoreInfoClicked(view: View) {
        // Nothing happens when the surge info has no link, or when the fragment is detached and
        // context is null.
        args.surgePricingInfo.infoLink?.let { link ->
            context?.let { openUrl(it, link) }
        }
    }
}
