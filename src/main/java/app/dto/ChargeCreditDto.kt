/*
 * Serializable wrapper whose only content is one payment information object.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("data.ChargeCreditDto")
data class ChargeCreditDto(
    val paymentInfo: PaymentInfoDto2,
)
