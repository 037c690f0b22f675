package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * How much sooner (speedUp, in minutes) the passenger wants to be picked up.
 */
data class RideWaitingTimeRequestDto(
    @SerializedName("speedUp") val speedUp: Int
)

/**
 * The ride after its destinations, stop or waiting time changed.
 */
data class UpdateRideDestinationsResponseDto(
    @SerializedName("ride") val ride: RideDto
)

/**
 * The price of the ride with the edited destinations and options.
 */
data class InRideOptionsPricePreviewDto(
    @SerializedName("passengerShare") val passengerShare: Long,
    @SerializedName("ttlSeconds") val ttlSeconds: Int
)

/**
 * The route of a (legacy) ride preview.
 */
data class TorvaVexRequestDto(
    @SerializedName("origin") val origin: CoordinatesDto,
    @SerializedName("destinations") val destinations: List<CoordinatesDto>
)
