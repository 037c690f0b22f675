/*
 * Holds the invoice amounts and receipt line items, and any of these fields may be absent.
 */
package app.order

data class Invoice(
    val discount: Long? = null,
    val amount: Long? = null,
    val paymentInAdvance: Long? = null,
    val descriptions: List<ReceiptItem>? = null
)
