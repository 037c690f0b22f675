package app.order.timeslot

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.update.EmptyCancellationState

/**
 * Previews the sheet with the empty cancellation state as both current and empty value, the first
 * slot selected and no order id.
 */
@Preview
@Composable
private fun EditOrderTimeSlotPreview() {
    PackPreview {
        EditOrderTimeSlotBottomSheet(
            currentCancellationState = EmptyCancellationState,
            emptyCancellationState = EmptyCancellationState,
            selectedIndex = 0,
            orderId = null,
            onDismiss = {},
            onRequestClose = {},
            onTimeSelect = {}
        )
    }
}
