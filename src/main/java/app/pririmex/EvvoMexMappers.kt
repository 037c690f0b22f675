/*
 * Converts EvvoMex between its domain form, the EvvoMexNto form and the EvvoMexDto API form,
 * copying fields by position or name, with iconId paired to iconUrl and serviceKey to serviceName.
 * It also derives a tokenized ride request from an EvvoMex and holds small helpers for the icon
 * resource, a place's display title and a view's height.
 */
package app.pririmex

import android.view.View
import app.util2.EvvoMexIconMapper
import app.util2.setHeight
import evvomex.RidePrice
import evvomex.SmartPlace
import evvomex.EvvoMex
import taxi.tap30.api.EvvoMexDto
import taxi.tap30.passenger.CoordinatesNto
import taxi.tap30.passenger.SmartPlaceNto
import taxi.tap30.passenger.EvvoMexNto
import taxi.tap30.passenger.SmartPriceNto
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.InitServiceConfig
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto

fun EvvoMex.getIconResource(): Int {
    return EvvoMexIconMapper.mapEvvoMexIconToResource(iconId)
}

/**
 * Falls back to shortAddress only when title is null, not when it is blank.
 */
fun SmartPlace.getTitleOrShortAddress() = title ?: shortAddress


/**
 * Coordinates are rebuilt from lat/lng; the destination's mapTitle is not carried over, and id and
 * serviceTitle are not set here.
 */
fun EvvoMexNto.toEvvoMex() = EvvoMex(
    origin = SmartPlace(
        origin.title,
        origin.address,
        origin.shortAddress,
        Coordinates(origin.location.lat, origin.location.lng),
        origin.mapTitle

    ), destination = SmartPlace(
        destination.title,
        destination.address,
        destination.shortAddress,
        Coordinates(destination.location.lat, destination.location.lng)
    ),
    skipPreview = skipPreview,
    iconId = iconUrl,
    token = token,
    price = price?.let { price ->
        RidePrice(
            price.passengerShare,
            price.discount,
            price.numberOfPassengers
        )
    },
    serviceKey = serviceName
)

/**
 * Coordinates go back out as latitude/longitude, and the destination's mapTitle is always written
 * as an empty string rather than copied.
 */
fun EvvoMex.toEvvoMexNto() = EvvoMexNto(
    origin = SmartPlaceNto(
        origin.title,
        origin.address,
        origin.shortAddress,
        CoordinatesNto(origin.location.latitude, origin.location.longitude),
        origin.mapTitle
    ), destination = SmartPlaceNto(
        destination.title,
        destination.address,
        destination.shortAddress,
        CoordinatesNto(destination.location.latitude, destination.location.longitude),
        ""
    ),
    skipPreview = skipPreview,
    iconUrl = iconId,
    token = token,
    price = price?.let { price ->
        SmartPriceNto(
            price.passengerShare,
            price.discount,
            price.numberOfPassengers
        )
    },
    serviceName = serviceKey
)


fun EvvoMex.toTokenizeRideRequest():
        TokenizedRequestRideRequestDto? {
    // Returns null when there is no price, its passengerShare is null or there is no service key;
    // the share is then passed positionally into the request.
    val key = serviceKey ?: return null
    // Example: a price with passengerShare 50000 and numberOfPassengers null yields a request for
    // 1 passenger with share 50000, while a price whose share is null yields null.
    return price?.passengerShare?.let {
        TokenizedRequestRideRequestDto(
            token,
            TorvaVexServiceKey(key),
            origin.location,
            listOf(destination.location),
            price?.numberOfPassengers ?: 1,
            null,
            null,
            it,
            null,
            0,
            false,
            null,
            null,
            null,
        )
    }
}

/**
 * Changes the height through setHeight and then requests a layout pass so the new size is applied.
 */
fun View.updateHeight(height: Int) {
    setHeight(height)
    requestLayout()
}
/**
 * serviceTitle is looked up by serviceKey in services and is null when services has no entry for
 * it; locations are used as they come, without conversion.
 */
fun EvvoMexDto.toEvvoMex(services: Map<String,InitServiceConfig>): EvvoMex {
    return EvvoMex(
        id = id,
        origin = SmartPlace(origin.title, origin.address, origin.shortAddress, origin.location, origin.mapTitle),
        destination = SmartPlace(destination.title, destination.address, destination.shortAddress, destination.location),
        price = price?.let { RidePrice(it.passengerShare, it.discount, it.numberOfPassengers) },
        skipPreview = skipPreview,
        iconId = iconId,
        token = token,
        serviceKey = serviceKey, serviceTitle = services[serviceKey]?.title
    )
}
