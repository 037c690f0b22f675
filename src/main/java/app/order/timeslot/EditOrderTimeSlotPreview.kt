package app.order.timeslot

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.pack.PackPreview
import app.update.InFlight

/**
 * Previews the sheet with dates and preview still loading, the first day selected and no slot.
 */
@Preview
@Composable
internal fun EditOrderTimeSlotPreview() {
    PackPreview {
        EditOrderTimeSlotBottomSheet(
            availableDates = InFlight,
            orderPreview = InFlight,
            selectedDay = 0,
            selectedTimeSlot = null,
            onSelectedDayChanges = {},
            onSelectedTimeSlotChanges = {},
            onTimeSlotConfirmed = {}
        )
    }
}
