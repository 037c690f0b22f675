/*
 * Builds request DTOs from domain coordinates, converting each point with toCoordinatesDto, and
 * turns the service-category response back into domain data.
 */
package app.driver

import taxi.tap30.api.AvailableServiceCategoriesRequestDto
import taxi.tap30.api.AvailableServiceCategoriesResponseDto
import taxi.tap30.api.DestinationInfoRequestDto
import taxi.tap30.api.NearDriverPerCategoryRequestDto
import taxi.tap30.api.NearDriverRequestDto
import taxi.tap30.api.OriginInfoRequestDto
import taxi.tap30.api.toCoordinatesDto
import taxi.tap30.passenger.domain.entity.AvailableServiceCategoriesData
import taxi.tap30.passenger.domain.entity.Coordinates

fun mapToNearDriverRequestDto(location: Coordinates) = NearDriverRequestDto(location.toCoordinatesDto())

/**
 * The origin and each destination are converted in list order. An empty destinations list gives an
 * empty list in the request.
 */
fun mapToNearDriverPerCategoryRequestDto(location: Coordinates, destinations: List<Coordinates>) =
    NearDriverPerCategoryRequestDto(location.toCoordinatesDto(), destinations.map { it.toCoordinatesDto() })

fun mapToOriginInfoRequestDto(location: Coordinates) = OriginInfoRequestDto(location.toCoordinatesDto())

fun mapToDestinationInfoRequestDto(location: Coordinates) = DestinationInfoRequestDto(location.toCoordinatesDto())

fun mapToAvailableServiceCategoriesRequestDto(location: Coordinates) =
    AvailableServiceCategoriesRequestDto(location.toCoordinatesDto())

/**
 * Only the service category types are carried over from the response; nothing else in it reaches
 * the domain object.
 */
fun mapToAvailableServiceCategoriesData(dto: AvailableServiceCategoriesResponseDto) =
    AvailableServiceCategoriesData(dto.serviceCategoryTypes)
