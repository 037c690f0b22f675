/*
 * One credit history entry, with a colour string for showing its amount.
 */
package taxi.tap30.passenger.domain.entity

import org.threeten.bp.LocalDateTime

data class CreditHistory(
    val amount: Int,
    val text: String,
    val date: LocalDateTime,
    val currency: String,
    val amountTextColor: String
)
