/*
 * Renders the in-ride bottom sheet from RideBottomSheetViewModel's state and forwards its taps to
 * the screen and its activity. These taps open the menu, go back, open edit, voucher and payment
 * destinations, load cancellation reasons, share text, show the tip dialog, and start chat or a
 * call. Several callbacks log an analytics event before acting. Callbacks that need the ride read
 * it from the screen's rideViewModel state at the moment of the tap, not at composition time, and
 * do nothing when no ride data is loaded.
 */
package taxi.tap30.passenger.ui.controller.ride

import analytics2.AnalyticsEventFactory
import analytics2.log
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.state
import app.presentation.swipetodismiss.InRideScreenContent
import app.ride.tip.TipScreenHost
import deeplink.FragmentDestination
import org.koin.androidx.compose.getViewModel
import ride.bottomsheet.RideBottomSheetViewModel
import ride.chat.navigateToChat
import safety.SafetyEvents
import taxi.tap30.passenger.FragmentActivity

internal class InRideContentComposable(private val screen: InRideRedesignScreen) {

    @Composable
    operator fun invoke() {
        // Koin resolves this view model for the composition's owner; the current state value is
        // handed to the content on every recomposition.
        val viewModel = getViewModel<RideBottomSheetViewModel>()

        // The waiting-time, route and share callbacks cast currentState and throw if it has another
        // type. Back does nothing while the screen has no activity.
        InRideScreenContent(
                state = viewModel.state().value,
                onMenuButtonClicked = {
                    screen.openMenu()
                },
                onBackIconClicked = {
                    screen.activity?.onBackPressed()
                },
                onAddWaitingTimeClicked = {
                    log(AnalyticsEventFactory.inRideSettingsButtonClicked)
                    val activeRideState = screen.rideViewModel.currentState
                    val ride = activeRideState.activeRide.data
                    if (ride != null) {
                        // Unlike back, the navigation callbacks use requireActivity and so expect
                        // the screen to be attached when tapped.
                        FragmentActivity.showFragment(screen.requireActivity(), FragmentDestination.InRideEdit(ride))
                    }
                },
                onCancelRideClicked = {
                    screen.cancellationViewModel.loadCancellationReasons()
                    log(AnalyticsEventFactory.cancelRideClickedEvent)
                },
                onQuateVikClicked = {
                    log(SafetyEvents.safetyQuateVikRight)
                    val state = screen.quateVikViewModel.currentState
                    state.quateVikText.onLoad { quateVikText ->
                        screen.shareText(quateVikText)
                    }
                },
                onTipClicked = {
                    // The tip sheet opens where the host activity can show it.
                    val ride = screen.rideViewModel.currentState.activeRide.data
                    val host = screen.activity as? TipScreenHost
                    if (ride != null && host != null) host.showInRideTipDialog(ride.id)
                },
                onVoucherClicked = {
                    log(AnalyticsEventFactory.inRideVoucherButtonClicked)
                    FragmentActivity.showFragment(screen.requireActivity(), FragmentDestination.Voucher)
                },
                onPaymentClicked = {
                    FragmentActivity.showFragment(screen.requireActivity(), FragmentDestination.ChangePayment)
                },
                onRouteClicked = {
                    log(AnalyticsEventFactory.inRideSettingsButtonClicked)
                    val activeRideState = screen.rideViewModel.currentState
                    val ride = activeRideState.activeRide.data
                    if (ride != null) {
                        // Logs the same event and opens the same destination as the waiting-time
                        // row: destinations are changed in ride settings.
                        FragmentActivity.showFragment(screen.requireActivity(), FragmentDestination.InRideEdit(ride))
                    }
                },
                onDriverChatClicked = {
                    screen.rideViewModel.currentState.activeRide.data?.let { screen.requireActivity().navigateToChat(it) }
                },
                onDriverCallClicked = {
                    screen.onCallDriverClicked()
                },
                modifier = Modifier.fillMaxSize()
        )
    }
}
