/*
 * Serializable credit record that pairs a balance string with a numeric amount.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("data.CreditDto")
data class CreditDto(
    val balance: String,
    val amount: Long
)
