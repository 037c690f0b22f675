/*
 * Serializable wrapper carrying a list of order id payloads.
 */
package order.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The list is serialized under the key requestItems rather than payload.
 */
@Serializable
@SerialName("taxi.tapsi.pack.order.data.ChangeOrderStatusPayloadDto")
data class ChangeOrderStatusPayloadDto(
    @SerialName("requestItems")
    val payload: List<OrderIdPayloadDto>
)
