/*
 * Converts between Peyk smart location DTOs and domain objects, with the place conversion shared
 * by both directions.
 */
package app.resources6

import taxi.tap30.PeykSmartLocation
import taxi.tap30.api.PlaceDto
import taxi.tap30.passenger.domain.entity.Place

/**
 * Copies each field one to one and converts only the nested place; the DTO's userId has no place
 * in the result and is dropped.
 */
fun mapToPeykFav(dto: PeykSmartLocationDto) = PeykSmartLocation(
    id = dto.id,
    title = dto.title,
    iconId = dto.iconId,
    place = mapToPlace(dto.place),
    fullName = dto.fullName,
    phoneNumber = dto.phoneNumber,
    houseNumber = dto.houseNumber,
    houseUnit = dto.houseUnit
)

fun mapToPlaceDto(place: Place) = PlaceDto(
    address = place.address,
    shortAddress = place.shortAddress,
    location = place.location
)

fun mapToPlace(placeDto: PlaceDto) = Place(
    address = placeDto.address,
    shortAddress = placeDto.shortAddress,
    location = placeDto.location
)

/**
 * Wraps the converted DTO in the request object; the domain id is not sent because the add DTO has
 * no id field.
 */
fun mapToPeykSmartLocationRequestDto(smartLocation: PeykSmartLocation) = AddPeykSmartLocationRequestDto(
    AddPeykSmartLocationDto(
        title = smartLocation.title,
        iconId = smartLocation.iconId,
        fullName = smartLocation.fullName,
        phoneNumber = smartLocation.phoneNumber,
        houseNumber = smartLocation.houseNumber,
        houseUnit = smartLocation.houseUnit,
        place = mapToPlaceDto(smartLocation.place)
    )
)
