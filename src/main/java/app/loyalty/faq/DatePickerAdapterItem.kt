/*
 * One picker row holding a day, month index or year number, where -1 marks the header placeholder.
 */
package app.loyalty.faq

data class DatePickerAdapterItem(val value: Int)
