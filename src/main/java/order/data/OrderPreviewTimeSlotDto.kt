/*
 * Carries one order-preview time slot, renaming the JSON keys timeslotId and isAvailable to id and
 * available.
 */
package order.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * invoice defaults to null, so input that lacks that key still decodes.
 */
@Serializable
@SerialName("taxi.tapsi.pack.order.data.OrderPreviewTimeSlotDto")
data class OrderPreviewTimeSlotDto(
    @SerialName("timeslotId") val id: String,
    @SerialName("startTimestamp") val startTimestamp: Long,
    @SerialName("endTimestamp") val endTimestamp: Long,
    @SerialName("isAvailable") val available: Boolean,
    @SerialName("invoice") val invoice: InvoiceDto? = null,
)
