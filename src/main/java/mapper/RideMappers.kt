/*
 * Converts between ride domain types and api request or response types. Coordinates and places go
 * through private toDto helpers, other values pass through unchanged, and list order is kept.
 */
package mapper

import app.driver.mapToTorvaVex
import taxi.tap30.api.CoordinatesDto
import taxi.tap30.api.InRideOptionsPricePreviewDto
import taxi.tap30.api.InRideOptionsPricePreviewRequestDto
import taxi.tap30.api.PlaceDto
import taxi.tap30.api.RideWaitingTimeRequestDto
import taxi.tap30.api.TorvaVexRequestDto
import taxi.tap30.api.TorvaVexResponseDto
import taxi.tap30.api.UpdatePayerSelectionRequestDTO
import taxi.tap30.api.UpdateRideSettingsRequestDto
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.DeliveryContact
import taxi.tap30.passenger.domain.entity.InRideOptionsPricePreview
import taxi.tap30.passenger.domain.entity.OldTorvaVex
import taxi.tap30.passenger.domain.entity.Payer
import taxi.tap30.passenger.domain.entity.Place

/**
 * Passes latitude first and longitude second.
 */
private fun Coordinates.toDto(): CoordinatesDto = CoordinatesDto(latitude, longitude)

private fun Place.toDto(): PlaceDto = PlaceDto(address, shortAddress, location)

/**
 * Destinations keep their order, so the first stop stays first in the request.
 */
fun mapToRidePreviewRequestDto(origin: Coordinates, destinations: List<Coordinates>): TorvaVexRequestDto =
    TorvaVexRequestDto(origin.toDto(), destinations.map { it.toDto() })

/**
 * Delegates entirely to mapToTorvaVex.
 */
fun TorvaVexResponseDto.mapToRidePreview(): OldTorvaVex = mapToTorvaVex(this)

/**
 * allowStop is sent as the return trip and passengerCount as the waiting minutes, the fields the
 * price preview is asked for.
 */
fun mapToInRideOptionsPricePreviewDto(
    destinations: List<Place>,
    allowStop: Boolean,
    passengerCount: Int
): InRideOptionsPricePreviewRequestDto =
    InRideOptionsPricePreviewRequestDto(destinations.map { it.toDto() }, allowStop, passengerCount)

/**
 * Keeps only passengerShare and ttlSeconds of the preview.
 */
fun InRideOptionsPricePreviewDto.mapToSettingPricePreview(): InRideOptionsPricePreview =
    InRideOptionsPricePreview(passengerShare, ttlSeconds)

/**
 * passengerCount may be null here and is sent as is; delivery contacts are passed without
 * conversion.
 */
fun mapToUpdateRideDestinationsDto(
    destinations: List<Place>,
    allowStop: Boolean,
    passengerCount: Int?,
    deliveryContacts: List<DeliveryContact>
): UpdateRideSettingsRequestDto =
    UpdateRideSettingsRequestDto(destinations.map { it.toDto() }, allowStop, passengerCount, deliveryContacts)

fun mapToUpdatePayerSelectionRequestDTO(payer: Payer): UpdatePayerSelectionRequestDTO =
    UpdatePayerSelectionRequestDTO(payer)

/**
 * speedUp is wrapped unchanged.
 */
fun mapToRideWaitingRequestDto(speedUp: Int): RideWaitingTimeRequestDto = RideWaitingTimeRequestDto(speedUp)
