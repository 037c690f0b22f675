/*
 * A searched place with full and short address text and a nullable location.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class SearchPlaceDto(
    @SerializedName("address") val address: String,
    @SerializedName("shortAddress") val shortAddress: String,
    @SerializedName("location") val location: CoordinatesDto?
)
