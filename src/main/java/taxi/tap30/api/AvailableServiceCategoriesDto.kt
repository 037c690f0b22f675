package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/** Asks which service categories serve a location. */
data class AvailableServiceCategoriesRequestDto(
    @SerializedName("location") val location: CoordinatesDto,
)

data class AvailableServiceCategoriesResponseDto(
    @SerializedName("serviceCategoryTypes") val serviceCategoryTypes: List<String>,
)
