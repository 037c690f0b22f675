/*
 * Serializable currency record that pairs a text field with an integer exchange rate.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("data.CurrencyDto")
data class CurrencyDto(
    val text: String,
    val currencyExchangeRate: Int
)
