package app.order.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.update.Uninitialized

object OrderDetailsPreviewComposables {

  /**
   * Renders the card with empty text fields and an Uninitialized cancel status. Its
   * callback does nothing.
   */
  val orderDetailsCardPreviewContent: @Composable ColumnScope.() -> Unit = {
    OrderDetailsCard(
      code = "",
      date = "",
      time = "",
      originAddress = "",
      destinationAddress = "",
      description = "",
      price = 0,
      showCancel = false,
      cancelOrderStatus = Uninitialized,
      onCancelRequest = {},
    )
  }
}
