/*
 * Gson model for one city match: city and province names plus camera coordinates.
 */
package app.search.remote

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.CoordinatesDto

data class SearchCityResultItemDto(
    @SerializedName("cityName")
    val cityName: String,
    @SerializedName("provinceName")
    val provinceName: String,
    @SerializedName("camera")
    val camera: CoordinatesDto
)
