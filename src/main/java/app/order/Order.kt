/*
 * Holds an order's summary: address, receiver, time slot, status, creation time and id, with both
 * ETAs and the handover deadline nullable.
 */
package app.order

import app.plate.model.Address
import app.plate.model.Receiver
import app.plate.model.StatusInfo
import app.plate.model.TimeSlot

data class Order(
    val address: Address,
    val receiver: Receiver,
    val timeSlot: TimeSlot,
    val etaToOrigin: Long?,
    val etaToDestination: Long?,
    val packageHandoverDeadline: Int?,
    val createdAt: Long,
    val orderId: String,
    val statusInfo: StatusInfo,
)
