/*
 * Bundles a credit, a currency and a default charge amount into one serializable object.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("data.CreditAndCurrencyDto")
data class CreditAndCurrencyDto(
    val credit: CreditDto,
    val currency: CurrencyDto,
    val defaultChargeAmount: Long
)
