/*
 * Picks the time-slot index to mark as selected. It keeps the caller's choice if that slot is
 * available, and otherwise falls back to the first available slot.
 */
package app.order

class TimeSlotSelector {

    operator fun invoke(
        selected: Int?,
        timeSlots: List<InvoicePerTimeSlot>,
    ): Int? {
        // selected must be a valid index, because timeSlots[index] is read without a bounds check.
        // For example, if slot 2 is selected but unavailable and slot 1 is the first available,
        // the result is 1. If no slot is available, the result is -1.
        return selected?.let { index ->
            index.takeIf {
                val invoicePerTimeSlot = timeSlots[index].invoicePerTimeSlot
                invoicePerTimeSlot != null && invoicePerTimeSlot.available
            }
        } ?: timeSlots.indexOfFirst { timeSlot ->
            val invoicePerTimeSlot = timeSlot.invoicePerTimeSlot
            invoicePerTimeSlot != null && invoicePerTimeSlot.available
        }
    }
}
