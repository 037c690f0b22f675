/*
 * Bottom sheet introducing a hearing-impaired driver by name, with only a dismiss button. The
 * create function stores the full name in the arguments bundle, and onViewCreated reads it back
 * through navArgs to fill the title.
 */
package taxi.tap30.passenger.feature.ride.duringride

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import ui.binding.HearingImpairedIntroBinding
import navargs.HearingImpairedIntroArgs
import app.di.LayoutRes
import app.di.StringResources
import res.StyleRes
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import clicks.setSafeOnClickListener

class HearingImpairedDriverIntroductionScreen : BaseBottomSheetDialogFragment(
    LayoutRes.dialog_driver_hearing_impaired_intro,
    StyleRes.BottomSheetDialogRounded
) {

    private val viewBinding by viewBound(HearingImpairedIntroBinding::bind)

    private val args by navArgs<HearingImpairedIntroArgs>()

    companion object {
        // This is the only place the arguments are set; reading args on a fragment built without
        // them would throw.
        fun create(fullName: String) = HearingImpairedDriverIntroductionScreen().apply {
            arguments = HearingImpairedIntroArgs(fullName).toBundle()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The driver's name is passed as the format argument of the introduction string.
        viewBinding.hearingImpairedTitleText.text = getString(StringResources.hearing_impaired_introduction_description, args.fullName)

        viewBinding.hearingImpairedDismissButton.setSafeOnClickListener {
            dismiss()
        }
    }
}
