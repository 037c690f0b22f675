/*
 * Implements PreBookApi on top of the PrebookApi client using suspend calls. Domain entities are
 * built into request DTOs, and the data field of each response is mapped back to domain types.
 * Each method is a single network round trip and keeps no state beyond the client, so any failure
 * reaches the caller as a thrown exception.
 */
package taxi.tap30.passenger.data.repository

import app.driver.mapToEstimatedPrice
import app.driver.toPreBook
import app.resources6.mapToPlaceDto
import passenger.api.PreBookApi
import taxi.tap30.api.EstimatePrebookPriceRequestDto
import taxi.tap30.api.PreBookDto
import taxi.tap30.api.PreBookRequestDto
import taxi.tap30.api.PrebookApi
import taxi.tap30.api.toCoordinatesDto
import taxi.tap30.passenger.domain.entity.EstimatedPrice
import taxi.tap30.passenger.domain.entity.PreBook
import taxi.tap30.passenger.domain.entity.PreBookEstimatePriceData
import taxi.tap30.passenger.domain.entity.SubmitPreBook

class PreBookingRepositoryImp(val bookingApi: PrebookApi) : PreBookApi {
    override suspend fun cancelPreBook(preBookId: String) {
        bookingApi.cancelPreBook(preBookId)
    }

    /**
     * Only coordinates are sent for the origin and destinations here, whereas submitPreBook sends
     * full place DTOs. The reserved time goes as its timeMillis value.
     */
    override suspend fun estimatePrice(data: PreBookEstimatePriceData): EstimatedPrice {
        return bookingApi.estimatePrice(
            EstimatePrebookPriceRequestDto(
                origin = data.origin.location.toCoordinatesDto(),
                destinations = data.destinations.map { it.location.toCoordinatesDto() },
                reservedTime = data.reservedTime.timeMillis,
                serviceKey = data.serviceKey,
                numberOfPassenger = data.numberOfPassenger
            )
        ).data.estimatedPrice.mapToEstimatedPrice()
    }

    override suspend fun getPreBooks(): List<PreBook> {
        return bookingApi.getPreBooks().data.preBookingsDto
            .map(PreBookDto::toPreBook)
    }

    /**
     * Returns a list even though it looks up a single id, mapping every entry in preBookingsDto,
     * so callers must handle an empty list or more than one entry.
     */
    override suspend fun getPrebookById(preBookId: String): List<PreBook> {
        return bookingApi.getPrebookById(preBookId).data.preBookingsDto
            .map(PreBookDto::toPreBook)
    }

    /**
     * The entity's numberOfPassengers feeds the DTO's numberOfPassenger field. The result is the
     * single prebook from the response, not a list as in the lookups.
     */
    override suspend fun submitPreBook(book: SubmitPreBook): PreBook {
        return bookingApi.submitPreBook(
            PreBookRequestDto(
                origin = mapToPlaceDto(book.origin),
                destinations = book.destinations.map { mapToPlaceDto(it) },
                serviceKey = book.serviceKey,
                reservedTime = book.reservedTime.timeMillis,
                numberOfPassenger = book.numberOfPassengers
            )
        ).data.preBookDto.toPreBook()
    }
}
