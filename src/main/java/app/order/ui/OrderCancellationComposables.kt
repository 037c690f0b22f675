/*
 * Holds the fixed label lambdas that OrderCancellationBottomSheet uses as button content, plus the
 * lambda its preview renders. Each val is built once with the object, so every caller reuses the
 * same lambda.
 */
package app.order.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources3.StringResources
import app.update.InFlight

object OrderCancellationComposables {

  /**
   * The RowScope receiver fits Button's content slot; the sheet puts this label on the button that
   * calls onDismissRequested.
   */
  val cancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(StringResources.cancel),
      style = MaterialTheme.typography.h1,
      color = MaterialTheme.colors.primary,
    )
  }

  /**
   * It has no receiver, so it fits a plain () -> Unit slot, and its text is drawn in the
   * background color.
   */
  val cancelOrderTextContent: @Composable () -> Unit = {
    Text(
      text = stringResource(StringResources.cancel_order),
      style = MaterialTheme.typography.h1,
      color = MaterialTheme.colors.background,
    )
  }

  /**
   * Passes InFlight so the preview shows the cancel button's loading indicator.
   */
  val orderCancellationPreviewContent: @Composable ColumnScope.() -> Unit = {
    OrderCancellationBottomSheet(
      onCancelRequested = {},
      onDismissRequested = {},
      cancellationState = InFlight,
    )
  }
}
