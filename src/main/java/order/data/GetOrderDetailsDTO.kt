/*
 * Serializable wrapper whose only field is one OrderDetailsDTO under the key order.
 */
package order.data

import kotlinx.serialization.Serializable

@Serializable
data class GetOrderDetailsDTO(
    val order: OrderDetailsDTO,
)
