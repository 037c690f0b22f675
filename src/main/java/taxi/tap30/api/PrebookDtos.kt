/*
 * Bodies for pre-booking: the price estimate request sends bare coordinates while the booking
 * request sends full places; both carry service key, reserved time and passenger count, and the
 * responses wrap one booking, a list of bookings, or a price.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class EstimatePrebookPriceRequestDto(
    @SerializedName("origin") val origin: CoordinatesDto,
    @SerializedName("destinations") val destinations: List<CoordinatesDto>,
    @SerializedName("reservedTime") val reservedTime: Long,
    @SerializedName("serviceKey") val serviceKey: String,
    @SerializedName("numberOfPassenger") val numberOfPassenger: Int
)

data class EstimatePrebookPriceResponseDto(
    @SerializedName("estimatedPrice") val estimatedPrice: EstimatedPriceDto
)

data class PreBookRequestDto(
    @SerializedName("origin") val origin: PlaceDto,
    @SerializedName("destinations") val destinations: List<PlaceDto>,
    @SerializedName("serviceKey") val serviceKey: String,
    @SerializedName("reservedTime") val reservedTime: Long,
    @SerializedName("numberOfPassenger") val numberOfPassenger: Int
)

/**
 * The property name differs from the JSON key preBooking; the annotation is what binds them.
 */
data class PreBookResponseDto(
    @SerializedName("preBooking") val preBookDto: PreBookDto
)

data class PreBookingsResponseDto(
    @SerializedName("preBookings") val preBookingsDto: List<PreBookDto>
)
