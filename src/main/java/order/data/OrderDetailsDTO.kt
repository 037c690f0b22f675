/*
 * Holds one order's details as a serializable record, joining origin, receiver, time slot, driver,
 * package, status and price data with order identifiers and a cancel flag.
 */
package order.data

import app.dto.AddressDto
import app.dto.DriverDto
import app.dto.PackageDetailsDTO
import app.dto.PriceDTO
import app.dto.ReceiverDto
import app.dto.StatusInfoDTO
import app.dto.TimeSlotDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized keys "timeslot", "package" and "cancelable" map to renamed properties. The four
 * nullable fields default to null, so input may omit them, while every other field must be
 * present.
 */
@Serializable
@SerialName("taxi.tapsi.pack.order.data.OrderDetailsDTO")
data class OrderDetailsDTO (
    val origin: AddressDto,
    val receiver: ReceiverDto,
    @SerialName("timeslot")
    val timeSlot: TimeSlotDto,
    val etaToOrigin: Long? = null,
    val driver: DriverDto? = null,
    val etaToDestination: Long? = null,
    val packageHandoverDeadline: Int? = null,
    val createdAt: Long,
    val orderId: String,
    val orderCode: String,
    @SerialName("package")
    val packageDetails: PackageDetailsDTO,
    val statusInfo: StatusInfoDTO,
    val price: PriceDTO,
    @SerialName("cancelable")
    val cancellable: Boolean,
)
