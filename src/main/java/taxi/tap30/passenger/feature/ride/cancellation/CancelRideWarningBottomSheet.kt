/*
 * Warns the passenger before a ride is cancelled, as a Compose bottom sheet whose title and
 * message come from navigation arguments. The cancel button logs "cancel", pops this sheet and
 * opens the cancel-ride dialog with the same ride id and cancellation reasons. The continue button
 * logs "continue" and only pops the sheet. After the view exists, the status bar is tinted dark.
 */
package taxi.tap30.passenger.feature.ride.cancellation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.passenger.ride.RideNavigation
import app.preview.ErrorBottomSheet
import app.ride.navigation2.RideDirections
import statusbar.zero
import app.ui.theme.PassengerTheme
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ride.cancellation.CancelRideWarningBottomSheetArgs
import ride.cancellation.CancelRideWarningBottomSheetLogger
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tapsi.passengers.R

/**
 * The layout id given to the base class is not what this sheet shows, because onCreateView returns
 * a ComposeView without calling super.
 */
class CancelRideWarningBottomSheet : BaseBottomSheetDialogFragment(R.layout.controller_cancel_ride) {

    /**
     * Supplies title, text, rideId and cancellationReasons, read lazily once the fragment has its
     * arguments.
     */
    private val args by navArgs<CancelRideWarningBottomSheetArgs>()
    /**
     * The logger is obtained through Koin's viewModel delegate, so it is scoped like a ViewModel
     * of this fragment.
     */
    private val warningLogger by viewModel<CancelRideWarningBottomSheetLogger>()
    private val dependency by inject<RideNavigation>()

    @Composable
    fun CancelRideWarningBottomSheetContent(modifier: Modifier = Modifier) {
        val title = args.title
        val message = args.text
        val primaryButtonText = getString(R.string.cancelride_title)
        val secondaryButtonText = getString(R.string.continue_ride)
        val icon = painterResource(id = R.drawable.bottom_sheet_error)
        val color = MaterialTheme.colors.primary
        // The cancel path pops this sheet before navigating, so the cancel dialog opens above
        // whatever was beneath the warning rather than above it.
        ErrorBottomSheet(
            titleText = title,
            cancelButtonText = primaryButtonText,
            subtitleText = message,
            onDismiss = {
                warningLogger.logCancelRideWarningBottomSheetButtonAction("cancel")
                findNavController().popBackStack()
                findNavController().navigate(
                    RideDirections.openCancelRideDialog(
                        rideId = args.rideId,
                        cancellationReasons = args.cancellationReasons
                    )
                )
            },
            onActionButtonPressed = {
                warningLogger.logCancelRideWarningBottomSheetButtonAction("continue")
                findNavController().popBackStack()
            },
            color = color,
            actionButtonText = secondaryButtonText,
            icon = icon,
            modifier = modifier
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Wrapping in PassengerTheme is what makes MaterialTheme.colors.primary, used for
                // the sheet colour, resolve to the app theme.
                PassengerTheme {
                    CancelRideWarningBottomSheetContent()
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, once the sheet's view has been created.
        zero(activity)
            .darkStatusBarTint()
            .dawn()
    }
}
