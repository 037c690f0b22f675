package taxi.tap30.passenger.feature.auth.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.ui.theme.PassengerTheme
import auth.ConfirmationViewModel
import auth.ui.OTPCallBottomSheet
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.domain.entity.OTPOption

/**
 * The sheet the confirmation page opens for a code by phone call: receiving the call asks for a new code by call
 * through the page's shared view model; cancelling only closes the sheet.
 */
class OtpCallBottomSheetScreen : BaseBottomSheetDialogFragment(0) {

    private val confirmationViewModel: ConfirmationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<ConfirmationViewModel>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            PassengerTheme {
                OTPCallBottomSheet(
                    onReceiveClicked = {
                        confirmationViewModel.resendVerificationCode(OTPOption.RoboCall)
                        dismiss()
                    },
                    onCancelClicked = { dismiss() }
                )
            }
        }
    }
}
