/*
 * Serializable model of one credit history entry, with an amount and its currency, display text, a
 * color and a date, each read from the JSON key of the same name.
 */
package app.credit4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("taxi.tapsi.credit.data.CreditHistoryItemDto")
data class CreditHistoryItemDto(
    @SerialName("amount") val amount: Long,
    @SerialName("text") val text: String,
    @SerialName("currency") val currency: String,
    @SerialName("color") val color: String,
    @SerialName("date") val date: String
)
