package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class NearDriverRequestDto(
    @SerializedName("coordinates") val coordinates: CoordinatesDto,
)

/** Near drivers of one service category, for a ride from coordinates to the destinations. */
data class NearDriverPerCategoryRequestDto(
    @SerializedName("coordinates") val coordinates: CoordinatesDto,
    @SerializedName("destinations") val destinations: List<CoordinatesDto>,
)

data class NearDriversResponseDto(
    @SerializedName("nearDrivers") val nearDrivers: List<NearDriverDto>,
)

data class NearDriverPerCategoryResponseDto(
    @SerializedName("nearDrivers") val nearDrivers: List<NearDriverDto>,
)
