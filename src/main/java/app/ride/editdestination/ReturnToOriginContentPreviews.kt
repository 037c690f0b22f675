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
  internal val lambda1: @Composable ColumnScope.() -> Unit = {
      Column(
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
      ) {
        // Default preview state, with canIncreaseWaitingTime left as
        // getRideSettingViewModelState() sets it.
        ReturnToOriginSetting(
            rideSettingViewModelState = getRideSettingViewModelState(),
            screenState = IdleState,
            modifier = Modifier,
            onCorrectLocationClick = {}
        )
        // Copy of the same state with only canIncreaseWaitingTime forced to true, so the two rows
        // differ by that flag alone.
        ReturnToOriginSetting(
            rideSettingViewModelState = getRideSettingViewModelState()
                .copy(
                    canIncreaseWaitingTime = true,
                ),
            screenState = IdleState,
            modifier = Modifier,
            onCorrectLocationClick = {}
        )
      }
    }
}
