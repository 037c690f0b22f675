/*
 * Describes one receipt line as a required title and an optional amount.
 */
package order.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * amount becomes null when the key is absent from the input.
 */
@Serializable
@SerialName("taxi.tapsi.pack.order.data.ReceiptItemDto")
data class ReceiptItemDto(
    @SerialName("amount") val amount: Long? = null,
    @SerialName("title") val title: String,
)
