/*
 * Composable content that shows the peyk finding view inside the passenger theme. It builds the
 * view's info from the screen's ride arguments and the view model state. Recomposing with a new
 * state updates the price, the progress and the driver-not-found flag.
 */
package taxi.tap30.passenger.ui.controller

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.bratenor.BrateNorViewModel
import app.bratenor.ui.PeykFinding
import app.ui.theme.PassengerTheme
import taxi.tap30.passenger.domain.entity.PeykFindingInfo
import taxi.tapsi.passengers.R

class PassengerThemeContent(
    private val screen: BrateNorScreen,
    private val state: BrateNorViewModel.State
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Reads the screen's args again for each field instead of keeping one reference.
        PassengerTheme {
            // The description uses the ride's status text and falls back to the initial hint
            // string when that text is null. destinations[0] needs at least one destination, or it
            // throws IndexOutOfBoundsException. The price uses the amount from state.price once it
            // is non-null, and the ride's passengerShare until then. driverNotFound is decided by
            // screen.isNotBrateNor for this state.
            PeykFinding(
                peykFindingInfo =
                    PeykFindingInfo(
                        description = screen.args.ride.statusInfo?.text
                            ?: stringResource(id = R.string.finding_peyk_initial_hint),
                        originAddress = screen.args.ride.origin.shortAddress,
                        destinationAddress = screen.args.ride.destinations[0].shortAddress,
                        ridePrice = state.price?.amount ?: screen.args.ride.passengerShare,
                        progress = state.progress,
                        driverNotFound = screen.isNotBrateNor(state)
                    ),
                modifier = Modifier
            )
        }
    }

}
