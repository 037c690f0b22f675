/*
 * Serializable wrapper that holds a list of OrderDTO entries, encoded under the key orders.
 */
package order.data

import kotlinx.serialization.Serializable

@Serializable
data class OrderListDTO(
    val orders: List<OrderDTO>,
)
