/*
 * Serializable response for a successful order submission, carrying only the order identifier.
 */
package order.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("taxi.tapsi.pack.order.data.SubmitOrderSuccessStateResponseDto")
data class SubmitOrderSuccessStateResponseDto(
    val orderId: String
)
