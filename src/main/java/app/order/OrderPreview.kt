/*
 * Holds a preview token with optional invoices per time slot.
 */
package app.order

data class OrderPreview(
    val orderToken: String,
    val receiptPerTimeslot: List<InvoicePerTimeSlot>? = null,
)
