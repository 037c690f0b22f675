/*
 * Shows the return-to-origin setting twice in one column, so the default payer can be compared
 * with the sender paying. Both rows read the shared rideSettingViewModelState with IdleState
 * places, and onChanged does nothing.
 */
package app.ride.editdestination

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.state.IdleState
import taxi.tap30.passenger.domain.entity.Payer

// Preview content for the return-to-origin setting, with the default payer and with the sender paying.
object ReturnToOriginPreviews {
  /**
   * Draws nothing, for a preview slot that must be filled but should stay blank.
   */
  internal val empty: @Composable () -> Unit = {}

  internal val payerVariants: @Composable ColumnScope.() -> Unit = {
      Column(
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
      ) {
        ReturnToOriginSetting(
            rideState = rideSettingViewModelState,
            places = IdleState,
            modifier = Modifier,
            onChanged = {}
        )
        // Only initialPayer is changed from the state above, so any difference between the rows
        // comes from the payer.
        ReturnToOriginSetting(
            rideState = rideSettingViewModelState
                .copy(initialPayer = Payer.SENDER),
            places = IdleState,
            modifier = Modifier,
            onChanged = {}
        )
      }
    }
}
