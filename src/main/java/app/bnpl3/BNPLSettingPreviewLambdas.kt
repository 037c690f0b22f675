/*
 * Holds a composable ColumnScope lambda that previews BNPLCancellation in IdleState with empty
 * back and cancel handlers.
 */
package app.bnpl3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.state.IdleState

internal object BNPLSettingPreviewLambdas {
  @JvmField
  val `lambda-1`: @Composable ColumnScope.() -> Unit = {
    BNPLCancellation(
      state =  IdleState,
      modifier =  Modifier,
      onNavigateBack =  { },
      onCancelBnplSubscription =  { }
    )
  }
}
