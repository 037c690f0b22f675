/*
 * Holds one receipt line: a title and an optional amount.
 */
package app.order

data class ReceiptItem(val title: String, val amount: Long?)
