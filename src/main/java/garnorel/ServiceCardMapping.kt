/*
 * Turns a selected service card's state into preview card content, copying its price into a card
 * price field by field.
 */
package garnorel

import ride.preview.ServiceCardContent
import ride.preview.ServiceCardPrice
import torvavex.TorvaVexViewModel.SelectedServiceCardData
import taxi.tap30.passenger.datastore.TorvaVexServicePrice

/**
 * The price must be non-null, because the !! throws NullPointerException on null; currency is
 * passed on as its text.
 */
fun SelectedServiceCardData.toServiceCardData() = ServiceCardContent(
    title = serviceConfig.title,
    price = price!!.toServiceCardPrice(),
    iconUrl = serviceConfig.iconUrl,
    subtitle = subtitle,
    currency = currency.text
)

/**
 * numberOfPassengers becomes count, and every other field keeps its name.
 */
fun TorvaVexServicePrice.toServiceCardPrice(): ServiceCardPrice {
    return ServiceCardPrice(
        passengerShare = passengerShare,
        discountPercentage = discountPercentage,
        count = numberOfPassengers,
        discount = discount,
        minPrice = minPrice,
        maxPrice = maxPrice,
        type = type
    )
}
