/*
 * Converts ride-history API objects into domain entities, wrapping raw ids in RideId and mapping
 * every place through toPlace. The detail conversion takes serviceTitle from its caller rather
 * than from the object, and builds the receipt through toReceipt, which maps the passenger share
 * and each item through toItem.
 */
package ridehistory2

import app.driver.toPaymentMethod
import app.driver.toWalletType
import taxi.tap30.api.RideHistoryDetailDto
import taxi.tap30.api.RideHistoryDto
import taxi.tap30.api.toPlace
import taxi.tap30.passenger.domain.entity.RideHistory
import taxi.tap30.passenger.domain.entity.RideHistoryDetail
import taxi.tap30.passenger.domain.entity.RideId

fun RideHistoryDto.toRideHistory(): RideHistory = RideHistory(
    id = RideId(id),
    origin = origin.toPlace(),
    destinations = destinations.map { it.toPlace() },
    service = serviceKey,
    createdAt = createdAt
)

fun RideHistoryDetailDto.toRideHistoryDetail(
    serviceTitle: String
): RideHistoryDetail =
    RideHistoryDetail(
        id = RideId(id),
        origin = origin.toPlace(),
        destinations = destinations.map { it.toPlace() },
        driver = driver,
        createdAt = createdAt,
        serviceTitle = serviceTitle,
        passengerRate = passengerRate,
        code = code,
        receipt = receipt.toReceipt()
    )

fun RideHistoryDetailDto.ReceiptDto.ItemDto.toItem() = RideHistoryDetail.Receipt.Item(
    name = name,
    value = value,
    unit = unit
)

fun RideHistoryDetailDto.ReceiptDto.toReceipt() = RideHistoryDetail.Receipt(
    paymentMethod = paymentMethod.toPaymentMethod(),
    walletType = walletType?.toWalletType(),
    passengerShare = passengerShare.toItem(),
    items = items.map { it.toItem() }
)
