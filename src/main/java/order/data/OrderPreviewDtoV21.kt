package order.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A SerialName is associated with each member to indicate the identifier
 * used when serialized.
 */
@Serializable
data class OrderPreviewDtoV21(
    @SerialName("token")
    val orderToken: String,
    @SerialName("invoicePerTimeslots")
    val receiptPerTimeSlots: List<OrderPreviewTimeSlotDto>? = null,
)
