/*
 * Lays out the map's floating buttons at the bottom start edge. A my-location button is always
 * shown, and below it a safety button appears when the safety view model's screen state asks for
 * one. The location callbacks pass straight through to MyLocationButtonCompose, and safety taps go
 * to onSafetyClicked. The view model comes from Koin, and its status and screen state are read
 * each time this composes.
 */
package app.home2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import app.compose.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.state
import app.home.mylocation.MyLocationButtonCompose
import app.home.mylocation.SafetyButton
import app.safety2.SafetyScreenViewModel
import com.zalrerex.cartographer.LatLng
import org.koin.androidx.compose.getViewModel

@Composable
internal fun OriginFabs(
        enabled: Boolean,
        onInitialLocationUpdated: (origin: LatLng) -> Unit,
        onLocationRequestClicked: (origin: LatLng) -> Unit,
        onSafetyClicked: () -> Unit
) {
    val viewModel: SafetyScreenViewModel = getViewModel()
    // A null status counts as not in progress, because the is-check below fails for null.
    val safetyStatus: SafetyScreenViewModel.SafetyStatus? = viewModel.status.observeAsState().value
    val screenState: SafetyScreenViewModel.ScreenState = viewModel.state().value

    Box(
            modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
            contentAlignment = Alignment.Center
    ) {
        // The column is aligned to the start edge with 16dp of inset, so the safety button stacks
        // 8dp below the location button.
        Column(
                modifier = Modifier.align(Alignment.CenterStart).padding(start = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            MyLocationButtonCompose(
                    modifier = Modifier,
                    onInitialLocationUpdated = onInitialLocationUpdated,
                    onLocationUpdated = onLocationRequestClicked
            )
            if (screenState.showSafetyButton) {
                // While a safety request is in progress, the button shows its label and progress
                // whatever the enabled parameter is. Otherwise its label shows only when enabled.
                val canRequestSafetyState =
                        safetyStatus is SafetyScreenViewModel.SafetyStatus.InProgressStatus
                SafetyButton(
                        modifier = Modifier.padding(top = 8.dp),
                        visible = if (canRequestSafetyState) true else enabled,
                        inProgress = canRequestSafetyState,
                        onClick = { onSafetyClicked() }
                )
            }
        }
    }
}
