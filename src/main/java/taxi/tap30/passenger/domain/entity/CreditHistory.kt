package taxi.tap30.passenger.domain.entity

import tp.LocalDateTimeValue

/**
 * One credit history entry; amountTextColor is kept as a raw string.
 */
data class CreditHistory(
    val amount: Int,
    val text: String,
    val date: LocalDateTimeValue,
    val currency: String,
    val amountTextColor: String
)
