package taxi.tap30.passenger.ui.controller.ride

import analytics2.AnalyticsEventFactory
import analytics2.log
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.state
import app.di.QuateVikViewModel
import app.presentation.swipetodismiss.InRideScreenContent
import app.safety2.SocketStateHolder
import deeplink.FragmentDestination
import org.koin.androidx.compose.getViewModel
import ride.bottomsheet.RideBottomSheetViewModel
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.feature.ride.RideViewModel

/**
 * Builds the in-ride content and routes each user action to the screen, an analytics log or a
 * fragment destination.
 */
internal class InRideContentComposable(private val screen: InRideRedesignScreen) {

    @Composable
    operator fun invoke() {
        // Koin resolves the bottom sheet view model during composition, and its current state
        // drives the content below.
        val viewModel = getViewModel<RideBottomSheetViewModel>()

        // The settings, detail and share callbacks cast currentState and throw if it has another
        // type. Back does nothing while the screen has no activity.
        InRideScreenContent(
                state = viewModel.state().value,
                onHamburgerClicked = {
                    screen.openMenu()
                },
                onBackClicked = {
                    screen.activity?.onBackPressed()
                },
                onSettingsClicked = {
                    log(AnalyticsEventFactory.inRideSettingsButtonClicked)
                    val activeRideState = screen.rideViewModel.currentState as RideViewModel.RideViewModelStateModel
                    val ride = activeRideState.activeRide.data
                    if (ride != null) {
                        // Opens ride settings only when the active ride has data; otherwise the
                        // tap is logged but does nothing.
                        FragmentActivity.showFragment(screen.requireActivity(), FragmentDestination.InRideEdit(ride))
                    }
                },
                onCancelRideClicked = {
                    screen.newsDelegate.loadCancellationReasons()
                    log(AnalyticsEventFactory.cancelRideClickedEvent)
                },
                onRideShareClicked = {
                    log(SocketStateHolder.safetyQuateVikRight)
                    val state = screen.rideHeaderSection.currentState as QuateVikViewModel.State
                    state.quateVikText.onLoad { quateVikText ->
                        screen.shareText(quateVikText)
                    }
                },
                onAddressesClicked = { screen.resetPanel() },
                onVoucherClicked = {
                    log(AnalyticsEventFactory.inRideVoucherButtonClicked)
                    FragmentActivity.showFragment(screen.requireActivity(), FragmentDestination.Voucher)
                },
                onOptionClicked = {
                    screen.showFeatureFragment()
                },
                onSeeRideDetailClicked = {
                    log(AnalyticsEventFactory.inRideSettingsButtonClicked)
                    val activeRideState = screen.rideViewModel.currentState as RideViewModel.RideViewModelStateModel
                    val ride = activeRideState.activeRide.data
                    if (ride != null) {
                        // Logs the same event and opens the same destination as the settings
                        // button, so analytics cannot tell the two apart.
                        FragmentActivity.showFragment(screen.requireActivity(), FragmentDestination.InRideEdit(ride))
                    }
                },
                onCollapsingPanel = {
                    screen.collapseSheet()
                },
                onCallDriverClicked = {
                    screen.onCallDriverClicked()
                },
                modifier = Modifier.fillMaxSize()
        )
    }
}
