/*
 * One search result, pairing a place with a type string.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class SearchSuggestionDto(
    @SerializedName("place") val place: SearchPlaceDto,
    @SerializedName("type") val type: String
)
