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
        // Calls brateNorViewModel() again for each field instead of keeping one reference.
        PassengerTheme {
            PeykFinding(
                peykFindingInfo =
                    PeykFindingInfo(
                        text = screen.brateNorViewModel().ride.statusInfo?.text
                            ?: stringResource(id = R.string.finding_peyk_initial_hint),
                        fromAddress = screen.brateNorViewModel().ride.origin.shortAddress,
                        toAddress = screen.brateNorViewModel().ride.destinations[0].shortAddress,
                        price = state.price?.price ?: screen.brateNorViewModel().ride.passengerShare,
                        progress = state.progress,
                        showCancel = screen.shouldShowRetry(state)
                    ),
                modifier = Modifier
            )
        }
    }

}
