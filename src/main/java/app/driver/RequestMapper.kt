/*
 * Copies domain fields into the matching API DTOs by position. Each place becomes a PlaceDto from
 * its address, short address and location, in that order, and coordinates go through
 * toCoordinatesDto.
 */
package app.driver

import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationType
import taxi.tap30.api.AddSmartLocationDto
import taxi.tap30.api.AddSmartLocationRequestDto
import taxi.tap30.api.PlaceDto
import taxi.tap30.api.RankSearchRequestDto
import taxi.tap30.api.SearchAddressRequestDto
import taxi.tap30.api.SmartLocationTypeDto
import taxi.tap30.api.toCoordinatesDto
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place

/** Builds request bodies from domain objects. */
object RequestMapper {
    /**
     * The smart location is wrapped twice, as an AddSmartLocationDto inside the request body.
     * Title and iconId are copied as they are.
     */
    fun mapToSmartLocationRequestDto(smartLocation: SmartLocation) = AddSmartLocationRequestDto(
        AddSmartLocationDto(
            place = PlaceDto(smartLocation.place.address, smartLocation.place.shortAddress, smartLocation.place.location),
            title = smartLocation.title,
            type = when (smartLocation.type) {
                // The when names every SmartLocationType and has no else branch, so a new enum
                // value stops this from compiling until it is mapped.
                SmartLocationType.FAVORITE -> SmartLocationTypeDto.FAVORITE
                SmartLocationType.SUGGESTION -> SmartLocationTypeDto.SUGGESTION
                SmartLocationType.DESTINATION -> SmartLocationTypeDto.DESTINATION
            },
            iconId = smartLocation.iconId,
        )
    )

    fun mapToSearchAddressRequestDto(query: String, location: Coordinates) =
        SearchAddressRequestDto(query, location.toCoordinatesDto())

    /**
     * A null origin stays null in the request instead of being dropped.
     */
    fun mapToRankSearchRequestDto(query: String, origin: Coordinates?, place: Place) =
        RankSearchRequestDto(query, origin?.toCoordinatesDto(), PlaceDto(place.address, place.shortAddress, place.location))
}
