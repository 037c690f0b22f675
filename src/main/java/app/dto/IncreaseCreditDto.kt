/*
 * Wraps one payment transaction in a kotlinx-serializable payload named data.IncreaseCreditDto.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("data.IncreaseCreditDto")
data class IncreaseCreditDto (
    val paymentTransaction: PaymentTransactionDto2,
)
