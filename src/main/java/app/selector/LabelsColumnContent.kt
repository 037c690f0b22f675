/*
 * Provides a ready-made composable lambda that stacks two fixed lines of text, aligned to the top
 * and start, for use as a row's body.
 */
package app.selector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.theme.AppTheme
import app.theme.getContentPrimary
import androidx.compose.material.Text

@Suppress("RemoveExplicitTypeArguments", "VariableNaming")
public val LabelsColumnContent: @Composable (() -> Unit) = {
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // The first line uses the medium label style and the second the small body style, both
    // coloured through getContentPrimary.
    Text(
      text = "تکست اول",
      style = AppTheme.typography.label.medium.getContentPrimary()
    )
    Text(
      text = "تکست دوم",
      style = AppTheme.typography.body.small.getContentPrimary()
    )
  }
}
