/*
 * Holds the label contents for the blocker's two buttons as stored composable lambdas. Each one is
 * a full-width, centered h1Bold Text read from a string resource.
 */
package app.home.bnpl

import androidx.compose.ui.Modifier
import app.resources7.StringResources
import app.ui.theme.getInverse
import app.ui.theme.h1Bold
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource

object BnplBlockerLambdas {
  /**
   * Drawn in the primary color, for the outlined remind-later button.
   */
  val remindLaterLabel: @Composable () -> Unit = {
    Text(
      text = stringResource(StringResources.remind_later),
      style = MaterialTheme.typography.h1Bold,
      textAlign = TextAlign.Center,
      color = MaterialTheme.colors.primary,
      modifier = Modifier.fillMaxWidth()
    )
  }

  /**
   * Drawn in the color returned by getInverse, for the filled view-bill button.
   */
  val viewBillLabel: @Composable () -> Unit = {
    Text(
      text = stringResource(StringResources.view_the_bill),
      style = MaterialTheme.typography.h1Bold,
      textAlign = TextAlign.Center,
      color = MaterialTheme.colors.getInverse(),
      modifier = Modifier.fillMaxWidth()
    )
  }
}
