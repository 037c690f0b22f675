/*
 * One credit history entry: amount, text, currency, color and time.
 */
package credit2

import app.plate.model.TimeEpoch

data class CreditHistoryItem(
    val amount: Long,
    val text: String,
    val currency: String,
    val color: String,
    val date: TimeEpoch
)
