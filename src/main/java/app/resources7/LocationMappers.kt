/*
 * Converts between domain location and pricing types and their network transfer counterparts,
 * field by field. Coordinates and pricing convert one way only. Smart locations and their types
 * convert both ways through the paired type mappers at the end.
 */
package app.resources7

import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationType
import taxi.tap30.passenger.CoordinatesNto
import taxi.tap30.passenger.PricingNto
import taxi.tap30.passenger.SmartLocationNto
import taxi.tap30.passenger.SmartLocationTypeNto
import taxi.tap30.passenger.datastore.TorvaVexServicePrice
import taxi.tap30.passenger.domain.entity.Coordinates

fun Coordinates.toCoordinateNto(): CoordinatesNto = CoordinatesNto(
    lat = latitude,
    lng = longitude
)

/**
 * price is the total before discount and calculatedPrice is the passenger's share. For example,
 * passengerShare 80 and discount 20 give price 100 and calculatedPrice 80.
 */
fun TorvaVexServicePrice.toNto(): PricingNto = PricingNto(
    price = passengerShare + discount,
    calculatedPrice = passengerShare,
    numberOfPassengers = numberOfPassengers
)

fun SmartLocationNto.toSmartLocation() = SmartLocation(
    id = id,
    place = place,
    title = title,
    type = type.toSmartLocationType(),
    iconId = iconId
)

fun SmartLocation.toSmartLocationNto() = SmartLocationNto(
    id = id,
    place = place,
    title = title,
    type = type.toSmartLocationTypeNto(),
    iconId = iconId
)

/**
 * There is no else branch, so a constant added to either type must be mapped here and in the
 * reverse function below before this compiles.
 */
fun SmartLocationTypeNto.toSmartLocationType(): SmartLocationType = when (this) {
    SmartLocationTypeNto.DESTINATION -> SmartLocationType.DESTINATION
    SmartLocationTypeNto.FAVORITE -> SmartLocationType.FAVORITE
    SmartLocationTypeNto.SUGGESTION -> SmartLocationType.SUGGESTION
}

fun SmartLocationType.toSmartLocationTypeNto(): SmartLocationTypeNto = when (this) {
    SmartLocationType.DESTINATION -> SmartLocationTypeNto.DESTINATION
    SmartLocationType.FAVORITE -> SmartLocationTypeNto.FAVORITE
    SmartLocationType.SUGGESTION -> SmartLocationTypeNto.SUGGESTION
}
