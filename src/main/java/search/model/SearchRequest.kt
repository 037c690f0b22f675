/*
 * Request body for search, with each field sent under a JSON key matching its name; query,
 * location and camera may each be null, but iconVersion is required.
 */
package search.model

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.CoordinatesDto

data class SearchRequest(
    @SerializedName("query")
    val query: String?,
    @SerializedName("location")
    val location: CoordinatesDto?,
    @SerializedName("camera")
    val camera: CoordinatesDto?,
    @SerializedName("iconVersion")
    val iconVersion: String,
)
