/*
 * Wraps one time-slot preview, and price and advance share are null when the slot or its invoice
 * is missing.
 */
package app.order

data class InvoicePerTimeSlot(
    val invoicePerTimeSlot: OrderPreviewTimeSlot? = null
) {
    val orderPrice: Long? = invoicePerTimeSlot?.invoice?.amount
    val passengerShare: Long? = invoicePerTimeSlot?.invoice?.paymentInAdvance
}
