/*
 * Holds the payload of a failed order submission; token and orderId are required, while
 * creditDifference and url may be null.
 */
package order.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("taxi.tapsi.pack.order.data.SubmitOrderFailedStateResponseDto")
data class SubmitOrderFailedStateResponseDto(
    val creditDifference: String?,
    val url: String?,
    val token: String,
    val orderId: String,
)
