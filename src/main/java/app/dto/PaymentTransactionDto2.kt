/*
 * Serializable holder of a payment transaction's url and token strings, with serial name
 * data.PaymentTransactionDto.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("data.PaymentTransactionDto")
data class PaymentTransactionDto2(
    val url: String,
    val token: String
)
