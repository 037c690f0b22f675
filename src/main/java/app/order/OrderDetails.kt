/*
 * Holds the full view of one order: the fields of Order plus an order code, package details, price
 * and a cancellable flag.
 */
package app.order

import app.plate.model.Address
import app.plate.model.Driver
import app.plate.model.PackageDetails
import app.plate.model.Price
import app.plate.model.Receiver
import app.plate.model.StatusInfo
import app.plate.model.TimeSlot

/**
 * Driver may be null, so readers must handle its absence.
 */
data class OrderDetails(
    val address: Address,
    val receiver: Receiver,
    val timeSlot: TimeSlot,
    val etaToOrigin: Long?,
    val etaToDestination: Long?,
    val packageHandoverDeadline: Int?,
    val createdAt: Long,
    val orderId: String,
    val orderCode: String,
    val statusInfo: StatusInfo,
    val driver: Driver?,
    val packageDetails: PackageDetails,
    val price: Price,
    val cancellable: Boolean,
)
