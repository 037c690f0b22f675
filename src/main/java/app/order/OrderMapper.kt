/*
 * Maps an order DTO to the domain Order. The nested origin, receiver, time slot and status each go
 * through their own mapper, while the ETAs, the handover deadline, the creation time and the id
 * are copied unchanged.
 */
package app.order

import app.plate.model.toAddress
import app.plate.model.toReceiver
import app.plate.model.toStatusInfo
import app.plate.model.toTimeSlot
import order.data.OrderDTO

fun OrderDTO.toOrder(): Order {
    return Order(
        address = this.origin.toAddress(),
        receiver = this.receiver.toReceiver(),
        timeSlot = this.timeSlot.toTimeSlot(),
        etaToOrigin = this.etaToOrigin,
        etaToDestination = this.etaToDestination,
        packageHandoverDeadline = this.packageHandoverDeadline,
        createdAt = this.createdAt,
        orderId = this.orderId,
        statusInfo = this.statusInfo.toStatusInfo()
    )
}
