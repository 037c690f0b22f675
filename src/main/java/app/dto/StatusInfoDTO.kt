/*
 * Serializable titled order status; description defaults to null, so serialized input may omit it.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("data.StatusInfoDTO")
data class StatusInfoDTO(
    val title: String,
    val status: OrderStatusDTO,
    val description: String? = null,
)
