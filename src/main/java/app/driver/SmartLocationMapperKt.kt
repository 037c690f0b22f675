package app.driver

import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationType
import taxi.tap30.api.PlaceDto
import taxi.tap30.api.SmartLocationDto
import taxi.tap30.api.SmartLocationTypeDto
import taxi.tap30.passenger.domain.entity.Place

// Moved from ApiMapperKt.kt unchanged, so the favourite mapping builds on its own.

fun mapToSmartLocationType(type: SmartLocationTypeDto): SmartLocationType = when(type) {
    SmartLocationTypeDto.FAVORITE -> SmartLocationType.FAVORITE
    SmartLocationTypeDto.SUGGESTION -> SmartLocationType.SUGGESTION
    SmartLocationTypeDto.DESTINATION -> SmartLocationType.DESTINATION
}

/**
 * Arguments are positional. Swapping shortAddress and address would still compile if both are
 * strings, so keep this order.
 */
fun mapToPlace(placeDto: PlaceDto): Place = Place(
    placeDto.shortAddress,
    placeDto.address,
    placeDto.location
)

fun mapToSmartLocation(dto: SmartLocationDto): SmartLocation = SmartLocation(
    dto.id,
    mapToPlace(dto.place),
    dto.title,
    mapToSmartLocationType(dto.type),
    // favorites without an icon get the default favorite icon
    if (dto.type == SmartLocationTypeDto.FAVORITE && dto.iconId == 0) 7 else dto.iconId
)
