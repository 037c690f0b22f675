package app.order.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.update.Uninitialized

object OrderDetailsPreviewComposables {

  /**
   * Renders the card with empty text fields and an Uninitialized completion-code request. Its
   * callback does nothing.
   */
  val orderDetailsCardPreviewContent: @Composable ColumnScope.() -> Unit = {
    OrderDetailsCard(
      courierPhone = "",
      courierName = "",
      packPhone = "",
      courierCompany = "",
      completionCode = "",
      createdAt = "",
      requestedCourierId = 234,
      canContactPack = false,
      completionCodeRequest = Uninitialized,
      onRefreshRequested = {},
    )
  }
}
