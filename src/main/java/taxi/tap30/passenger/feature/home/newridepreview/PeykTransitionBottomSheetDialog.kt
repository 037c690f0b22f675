/*
 * Shows a bottom sheet whose content is a Compose PeykTransition screen in the passenger theme.
 * Dismissing reports a cancel click to the view model and then closes the sheet. The go action
 * reports a home click and asks the navigator to open the home page from the host activity,
 * without closing the sheet itself.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.payer.PeykTransition
import app.passenger.ride.Navigator2
import garnorel.TorvaVexViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import app.ui.theme.PassengerTheme

class PeykTransitionBottomSheetDialog : BaseBottomSheetDialogFragment(0) {

    private val navigator: Navigator2 by inject()
    /**
     * Koin's viewModel delegate scopes this view model to the fragment.
     */
    private val torvaVexViewModel: TorvaVexViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View = ComposeView(requireContext()).apply {
        setContent {
            PassengerTheme {
                PeykTransition(
                    onDismiss = {
                        torvaVexViewModel.cancelButtonClicked()
                        dismiss()
                    },
                    onGoClick = {
                        torvaVexViewModel.homeButtonClicked()
                        navigator.navigateToHomePage(requireActivity())
                    },
                )
            }
        }
    }
}
