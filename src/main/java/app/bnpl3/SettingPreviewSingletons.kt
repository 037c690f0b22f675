/*
 * Holds one column block that shows BNPLSetting with a plain Modifier and empty dismiss and
 * item-click callbacks.
 */
package app.bnpl3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object SettingPreviewSingletons {
  internal val lambda1: @Composable ColumnScope.() -> Unit = {
              BNPLSetting(
      modifier = Modifier,
      onDismissPressed = { },
      onItemClicked = {  }
  )
  }

}
