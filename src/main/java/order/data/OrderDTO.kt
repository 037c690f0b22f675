/*
 * Holds an order's origin, receiver, time slot, optional arrival estimates, handover deadline,
 * creation time, id and status as a kotlinx-serializable value.
 */
package order.data

import app.dto.AddressDto
import app.dto.ReceiverDto
import app.dto.StatusInfoDTO
import app.dto.TimeSlotDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if a field without a default is absent; the nullable estimate and deadline fields
 * may be omitted and become null, and the time slot uses the key "timeslot".
 */
@Serializable
@SerialName("taxi.tapsi.pack.order.data.OrderDTO")
data class OrderDTO(
    val origin: AddressDto,
    val receiver: ReceiverDto,
    @SerialName("timeslot") val timeSlot: TimeSlotDto,

    val etaToOrigin: Long? = null,
    val etaToDestination: Long? = null,
    val packageHandoverDeadline: Int? = null,
    val createdAt: Long,
    val orderId: String,
    val statusInfo: StatusInfoDTO,
)
