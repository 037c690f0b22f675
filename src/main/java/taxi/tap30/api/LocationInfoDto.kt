package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/** Asks for the place (address) at an origin. */
data class OriginInfoRequestDto(
    @SerializedName("location") val location: CoordinatesDto,
)

data class OriginInfoResponseDto(
    @SerializedName("place") val place: PlaceDto,
)

/** Asks for the place (address) at a destination. */
data class DestinationInfoRequestDto(
    @SerializedName("location") val location: CoordinatesDto,
)

data class DestinationInfoResponseDto(
    @SerializedName("place") val place: PlaceDto,
)
