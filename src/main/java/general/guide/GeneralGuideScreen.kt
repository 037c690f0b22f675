package general.guide

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding2.GeneralGuideBinding
import clicks.setSafeOnClickListener
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passengers.R

/**
 * A guide sheet: the description it is opened with, under the given title and button text when there are any;
 * accepting closes it.
 */
class GeneralGuideScreen : BaseBottomSheetDialogFragment(R.layout.screen_general_guide) {
    private val args: GeneralGuideScreenArgs by navArgs()

    private val viewBinding by viewBound(GeneralGuideBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.guideDescription.text = args.description
        args.title?.let { viewBinding.guideTitleText.text = it }
        args.buttonText?.let { viewBinding.guideAcceptButton.text = it }
        viewBinding.guideAcceptButton.setSafeOnClickListener { findNavController().popBackStack() }
    }
}
