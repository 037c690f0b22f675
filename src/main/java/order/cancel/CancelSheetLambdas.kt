/*
 * Holds composable lambdas that the order-cancellation sheet reuses: two button labels showing a
 * string resource in h1 style, and a preview body that builds the sheet with no-op callbacks. As
 * vals on an object, each is created once and shared by every caller.
 */
package order.cancel

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources3.StringResources

object CancelSheetLambdas {
  internal val cancelButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(StringResources.cancel),
      style = MaterialTheme.typography.h1,
      color = MaterialTheme.colors.primary,
    )
  }

  /**
   * Drawn in the background color so it reads against the confirm button, which sets no colors and
   * so gets the default primary fill from ButtonDefaults.
   */
  internal val removeOrderButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(StringResources.remove_order),
      style = MaterialTheme.typography.h1,
      color = MaterialTheme.colors.background,
    )
  }

  internal val bottomSheetPreview: @Composable () -> Unit = {
    OrderCancellationBottomSheet(
      onConfirmCancellation = {},
      onCancelRequest = {},
    )
  }
}
