package ride.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import org.koin.androidx.compose.get
import ridestate.GetRideUseCase

/** Whether the current ride offers chat with its driver, following the ride as it changes. */
@Composable
fun rememberVelbeTixState(): Boolean {
    val ride by get<GetRideUseCase>().getRide().collectAsState()
    return ride?.chatConfig?.enabled == true
}
