/*
 * Supplies a confirm label and a submit button for previews. The button reads the shared
 * rideSettingViewModelState and uses IdleState as its screen state.
 */
package app.ride.editdestination

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.di.StringResources
import app.state.IdleState

// Preview content for the submit button of the ride settings.
object SubmitPreviews {
  internal val confirmLabel: @Composable () -> Unit = {
      Text(
          text = stringResource(id = StringResources.confirm)
      )
    }

  /**
   * alwaysEnableOnClick is true, but onClickSubmit is empty, so a click in the preview has no
   * effect.
   */
  internal val submitButton: @Composable ColumnScope.() -> Unit = {
      SubmitRideSetting(
          rideSettingViewModelState = rideSettingViewModelState,
          screenState = IdleState,
          alwaysEnableOnClick = true,
          onClickSubmit = {}
      )
    }
}
