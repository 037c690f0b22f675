/*
 * Serializable pair of payment amount and source strings, with serial name data.PaymentInfoDto.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("data.PaymentInfoDto")
data class PaymentInfoDto2(
    val amount: String,
    val source: String
)
