package app.order.timeslot

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.pack.PackPreview
import app.update.EmptyCancellationState

/**
 * Previews the sheet with dates and preview still loading, the first day selected and no slot.
 */
@Preview
@Composable
internal fun EditOrderTimeSlotPreview() {
    PackPreview {
        EditOrderTimeSlotBottomSheet(
            availableDates = EmptyCancellationState,
            orderPreview = EmptyCancellationState,
            selectedDay = 0,
            selectedTimeSlot = null,
            onSelectedDayChanges = {},
            onSelectedTimeSlotChanges = {},
            onTimeSlotConfirmed = {}
        )
    }
}
