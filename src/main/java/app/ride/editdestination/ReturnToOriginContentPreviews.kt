package app.ride.editdestination

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.state.IdleState

// Preview content for the return-to-origin setting, without and with the option to increase the waiting time.
object ReturnToOriginContentPreviews {
  internal val waitingTimeVariants: @Composable ColumnScope.() -> Unit = {
      Column(
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
      ) {
        // Default preview state, with canIncreaseWaitingTime left as
        // rideSettingViewModelState sets it.
        ReturnToOriginSetting(
            rideState = rideSettingViewModelState,
            places = IdleState,
            modifier = Modifier,
            onChanged = {}
        )
        // Copy of the same state with no waiting time, so canIncreaseWaitingTime (waiting time under
        // 40) is true.
        ReturnToOriginSetting(
            rideState = rideSettingViewModelState
                .copy(
                    waitingTime = 0,
                ),
            places = IdleState,
            modifier = Modifier,
            onChanged = {}
        )
      }
    }
}
