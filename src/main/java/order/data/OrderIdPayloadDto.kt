/*
 * Serializable payload that carries one order identifier, encoded under the property name orderId.
 */
package order.data

import kotlinx.serialization.Serializable

@Serializable
data class OrderIdPayloadDto(
    val orderId: String,
)
