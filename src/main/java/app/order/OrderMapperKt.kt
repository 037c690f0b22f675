/*
 * Converts between network DTOs and app models: preview and available-date DTOs become models, a
 * LatLng becomes a Coordinate, and location, sender and submit models become DTOs through the
 * imported helpers.
 */
package app.order

import app.dto.LocationDto
import app.plate.model.Coordinate
import app.plate.model.Location
import app.plate.model.TimeEpoch
import app.plate.model.toAddressDTO
import app.plate.model.toCoordinateDto
import app.plate.model.toPackageDetailsDTO
import app.plate.model.toReceiverDTO
import com.mapbox.mapboxsdk.geometry.LatLng
import order.data.AvailableDatesDto
import order.data.OrderPreviewDtoV21
import order.data.SenderAddressDto
import order.data.SubmitOrderDto

/**
 * A null slot list stays null rather than becoming empty. Each slot gets an Invoice even when its
 * DTO invoice is null, and then every Invoice field is null. Timestamps are wrapped in TimeEpoch
 * unchanged.
 */
fun OrderPreviewDtoV21.mapToOrderPreview() = OrderPreview(
    orderToken = orderToken,
    receiptPerTimeslot = receiptPerTimeSlots?.map { receiptPerTimeSlot ->
        InvoicePerTimeSlot(
            OrderPreviewTimeSlot(
                id = receiptPerTimeSlot.id,
                startTimestamp = TimeEpoch(receiptPerTimeSlot.startTimestamp),
                endTimestamp = TimeEpoch(receiptPerTimeSlot.endTimestamp),
                available = receiptPerTimeSlot.available,
                invoice = Invoice(
                    discount = receiptPerTimeSlot.invoice?.discount,
                    amount = receiptPerTimeSlot.invoice?.amount,
                    paymentInAdvance = receiptPerTimeSlot.invoice?.paymentInAdvance,
                    descriptions = receiptPerTimeSlot.invoice?.descriptions?.map {
                        // Title and amount are passed by position, so this relies on ReceiptItem's
                        // parameter order.
                        ReceiptItem(it.title, it.amount)
                    },
                )
            )
        )
    }
)

/**
 * Each timestamp keeps the DTO order. An empty list gives empty AvailableDates.
 */
fun AvailableDatesDto.toAvailableDate() = AvailableDates(
    availableDatesTimestamp.map { TimeEpoch(it) }
)

/**
 * Latitude and longitude are copied unchanged.
 */
fun LatLng.toCoordinate() = Coordinate(
    latitude = latitude,
    longitude = longitude,
)

fun Location.toLocationDTO() = LocationDto(
    coordinate = coordinate.toCoordinateDto(),
)

fun SenderAddress.toSenderAddressDTO() = SenderAddressDto(
    location = location.toAddressDTO(),
)

/**
 * Package details may be null and stay null. Sender and receiver addresses are always mapped.
 */
fun SubmitOrderModel.toSubmitOrderDTO(): SubmitOrderDto {
    return SubmitOrderDto(
        orderToken = orderToken,
        timeslotId = timeslotId,
        packageDetails = packageDetails?.toPackageDetailsDTO(),
        senderAddress = senderAddress.toSenderAddressDTO(),
        receiverAddress = receiverAddress.toReceiverDTO(),
    )
}
